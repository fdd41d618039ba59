package cn.com.raltetec.baibaodai.activity;

/**
 * Identifiers for layout resources, type byte 0x03, which setContentView or LayoutInflater.inflate
 * turn into view trees. Unlike most tables here, the listing order matches the numbers exactly:
 * about is 0x7f030000, and each following name is one higher, up to yjview at 0x7f030069. A
 * layout's entry index is therefore its position in the listing. Inserting a layout shifts the ids
 * of every later name, and each class that inlined an old value keeps it until that class is
 * recompiled.
 */
public final class R$layout {
	/**
	 * about is entry 0; about2 and about_item follow as entries 1 and 2.
	 */
	public static final int about = 0x7f030000;
	public static final int about2 = 0x7f030001;
	public static final int about_item = 0x7f030002;
	public static final int activity_calendar_select = 0x7f030003;
	public static final int activity_flashlight_setting = 0x7f030004;
	public static final int adapter_dateitem = 0x7f030005;
	public static final int browser = 0x7f030006;
	public static final int browser_input_box = 0x7f030007;
	public static final int calendar_1 = 0x7f030008;
	public static final int calendar_item = 0x7f030009;
	public static final int calendar_viewfliper = 0x7f03000a;
	public static final int calendar_viewpager = 0x7f03000b;
	public static final int comment = 0x7f03000c;
	public static final int commentitem = 0x7f03000d;
	public static final int contentview = 0x7f03000e;
	public static final int dailog_tips = 0x7f03000f;
	public static final int deskpet_frequent_apps_item = 0x7f030010;
	public static final int deskpet_frequent_layout = 0x7f030011;
	public static final int deskpet_left_top = 0x7f030012;
	public static final int deskpet_notice_layout = 0x7f030013;
	public static final int dialog_alert = 0x7f030014;
	public static final int dialog_call = 0x7f030015;
	public static final int dialog_neonlight_input = 0x7f030016;
	public static final int disclaimer = 0x7f030017;
	public static final int emergencylight = 0x7f030018;
	/**
	 * The fake_call layouts are eight consecutive entries, 0x7f030019 to 0x7f030020.
	 */
	public static final int fake_call = 0x7f030019;
	public static final int fake_call_phone = 0x7f03001a;
	public static final int fake_call_select_phone = 0x7f03001b;
	public static final int fake_call_select_phone_item = 0x7f03001c;
	public static final int fake_call_set_incoming_telegram = 0x7f03001d;
	public static final int fake_call_set_rock = 0x7f03001e;
	public static final int fake_call_set_timing = 0x7f03001f;
	public static final int fake_call_title_bar = 0x7f030020;
	public static final int feedback = 0x7f030021;
	public static final int flashlight = 0x7f030022;
	/**
	 * The happy layouts are thirteen consecutive entries, 0x7f030023 to 0x7f03002f.
	 */
	public static final int happy_content = 0x7f030023;
	public static final int happy_content_item = 0x7f030024;
	public static final int happy_end_image = 0x7f030025;
	public static final int happy_first_image = 0x7f030026;
	public static final int happy_home = 0x7f030027;
	public static final int happy_home2 = 0x7f030028;
	public static final int happy_home_item = 0x7f030029;
	public static final int happy_home_item2 = 0x7f03002a;
	public static final int happy_image = 0x7f03002b;
	public static final int happy_list = 0x7f03002c;
	public static final int happy_list_collection = 0x7f03002d;
	public static final int happy_list_collection_item = 0x7f03002e;
	public static final int happy_list_item = 0x7f03002f;
	/**
	 * header here (0x7f030030) is a layout, while R$id.header (0x7f0b0022) and
	 * R$drawable.header_bg are other types, so they are not interchangeable.
	 */
	public static final int header = 0x7f030030;
	public static final int help = 0x7f030031;
	public static final int help_item = 0x7f030032;
	public static final int home_app = 0x7f030033;
	public static final int home_app_item = 0x7f030034;
	public static final int home_settle = 0x7f030035;
	public static final int introduction = 0x7f030036;
	public static final int item_phone_status = 0x7f030037;
	public static final int listitem = 0x7f030038;
	public static final int loadingview = 0x7f030039;
	public static final int login = 0x7f03003a;
	public static final int menu_flashlight = 0x7f03003b;
	public static final int neonlight = 0x7f03003c;
	public static final int newfeatures = 0x7f03003d;
	public static final int num_keypad_item = 0x7f03003e;
	public static final int page_state_layout = 0x7f03003f;
	/**
	 * private_ablum_camera is listed before the private_album names because b sorts before l. The
	 * nine private layouts run 0x7f030040 to 0x7f030048.
	 */
	public static final int private_ablum_camera = 0x7f030040;
	public static final int private_album_gallery_item = 0x7f030041;
	public static final int private_album_login = 0x7f030042;
	public static final int private_album_photo_gallery = 0x7f030043;
	public static final int private_album_photos = 0x7f030044;
	public static final int private_album_photos_item = 0x7f030045;
	public static final int private_album_pwd_modify = 0x7f030046;
	public static final int private_album_pwd_resetting = 0x7f030047;
	public static final int private_album_pwd_setting = 0x7f030048;
	/**
	 * pull_to_load_footer and pull_to_refresh_header are adjacent, 0x7f030049 and 0x7f03004a.
	 */
	public static final int pull_to_load_footer = 0x7f030049;
	public static final int pull_to_refresh_header = 0x7f03004a;
	public static final int rview1 = 0x7f03004b;
	public static final int rview2 = 0x7f03004c;
	public static final int scroll_refresh = 0x7f03004d;
	public static final int selectday = 0x7f03004e;
	public static final int selectdayresult = 0x7f03004f;
	public static final int set_status = 0x7f030050;
	public static final int shar_mblog_friend_item = 0x7f030051;
	public static final int share_mblog_view = 0x7f030052;
	public static final int tutorials = 0x7f030053;
	/**
	 * The useful_numbers layouts are five consecutive entries, 0x7f030054 to 0x7f030058.
	 */
	public static final int useful_numbers = 0x7f030054;
	public static final int useful_numbers_grid_item = 0x7f030055;
	public static final int useful_numbers_list = 0x7f030056;
	public static final int useful_numbers_list_item = 0x7f030057;
	public static final int useful_numbers_type_list_item = 0x7f030058;
	public static final int viewimage = 0x7f030059;
	public static final int waitdlg = 0x7f03005a;
	/**
	 * The website layouts are eight consecutive entries, 0x7f03005b to 0x7f030062.
	 */
	public static final int website = 0x7f03005b;
	public static final int website2 = 0x7f03005c;
	public static final int website_grid = 0x7f03005d;
	public static final int website_grid2 = 0x7f03005e;
	public static final int website_grid_item = 0x7f03005f;
	public static final int website_type = 0x7f030060;
	public static final int website_type_list_item = 0x7f030061;
	public static final int website_type_right_list_item = 0x7f030062;
	public static final int weibo_browser = 0x7f030063;
	/**
	 * yaoqian here (0x7f030064) is a layout, while R$string.yaoqian (0x7f09000e) is a string with
	 * the same name; the four yaoqian layouts run 0x7f030064 to 0x7f030067.
	 */
	public static final int yaoqian = 0x7f030064;
	public static final int yaoqian_result_1 = 0x7f030065;
	public static final int yaoqian_result_2 = 0x7f030066;
	public static final int yaoqian_result_a = 0x7f030067;
	public static final int yjtip_box = 0x7f030068;
	/**
	 * yjview at 0x7f030069 is entry 105, the last, so this table holds 106 layouts.
	 */
	public static final int yjview = 0x7f030069;
}
