package cn.com.raltetec.baibaodai.activity;

/**
 * Identifiers for views and other id resources, type byte 0x0b, which calls such as findViewById
 * use to locate widgets inside an inflated layout. As constant ints, they can serve as case labels
 * when one listener switches on View.getId. Their values are inlined into each class that reads
 * them at that class's compile time. Names are listed in character order, but the numbers follow a
 * different order. So neither a name's position nor a numeric suffix predicts its value, apart
 * from the consecutive runs noted below.
 */
public final class R$id {
	/**
	 * ScrollViewDetail is listed first because uppercase letters sort before lowercase in the
	 * listing; its value 0x7f0b0103 shows that listing position and id are unrelated.
	 */
	public static final int ScrollViewDetail = 0x7f0b0103;
	/**
	 * abouts is entry 2; title_bar holds entry 0 and scrollView1 entry 1.
	 */
	public static final int abouts = 0x7f0b0002;
	public static final int alert = 0x7f0b0117;
	public static final int alert_message = 0x7f0b003c;
	/**
	 * update app 为对话框上加的一行文字
	 */
	public static final int alert_message2 = 0x7f0b004f;
	public static final int alert_title = 0x7f0b003b;
	public static final int app_info = 0x7f0b010d;
	public static final int app_info_icon = 0x7f0b010e;
	public static final int app_info_name = 0x7f0b010f;
	public static final int atbutton = 0x7f0b00f1;
	/**
	 * back here (0x7f0b00a8) names a view, while R$drawable.back (0x7f02000a) names an image with
	 * the same name.
	 */
	public static final int back = 0x7f0b00a8;
	public static final int back_icon = 0x7f0b0010;
	public static final int backbtn = 0x7f0b0023;
	/**
	 * 主页底部父窗口
	 */
	public static final int bar = 0x7f0b0087;
	/**
	 * 拍照竖排按钮相机窗口根容器
	 */
	public static final int bottom = 0x7f0b0090;
	/**
	 * 主页底部包含横竖两张
	 */
	public static final int bottom_tab = 0x7f0b0107;
	/**
	 * box_content at 0x7f0b0122 is the highest view id listed, one above box_title (0x7f0b0121).
	 */
	public static final int box_content = 0x7f0b0122;
	public static final int box_title = 0x7f0b0121;
	/**
	 * btn_flashlight (0x7f0b00c6), btn_emergencylight (0x7f0b00c7) and btn_neonlight (0x7f0b00c8)
	 * are adjacent in that order, not in listing order, and follow flashlight_menu at 0x7f0b00c5.
	 */
	public static final int btn_emergencylight = 0x7f0b00c7;
	public static final int btn_flashlight = 0x7f0b00c6;
	/**
	 * The calendar header ids run btn_left_year 0x7f0b0012, textView_year 0x13, btn_right_year
	 * 0x14, btn_right_month 0x15, textView_month 0x16, btn_left_month 0x17, then week_texts 0x18.
	 * This is a fixed sequence unrelated to the alphabetical listing.
	 */
	public static final int btn_left_month = 0x7f0b0017;
	public static final int btn_left_year = 0x7f0b0012;
	public static final int btn_neonlight = 0x7f0b00c8;
	public static final int btn_right_month = 0x7f0b0015;
	public static final int btn_right_year = 0x7f0b0014;
	public static final int btn_save = 0x7f0b0027;
	public static final int btn_select = 0x7f0b0021;
	/**
	 * button1 (0x7f0b002a), button2 (0x7f0b002f) and button3 (0x7f0b0059) are far apart, so their
	 * suffixes carry no numeric relation.
	 */
	public static final int button1 = 0x7f0b002a;
	public static final int button2 = 0x7f0b002f;
	public static final int button3 = 0x7f0b0059;
	/**
	 * 时间
	 */
	public static final int calendar_text = 0x7f0b002d;
	public static final int call_alert = 0x7f0b0056;
	public static final int call_btn = 0x7f0b005d;
	public static final int call_image = 0x7f0b0101;
	public static final int calling = 0x7f0b0060;
	public static final int calling_pane = 0x7f0b005a;
	public static final int calling_persion = 0x7f0b005c;
	public static final int camera = 0x7f0b00ce;
	public static final int cancel = 0x7f0b003d;
	public static final int capture = 0x7f0b00d1;
	public static final int checkBox1 = 0x7f0b0050;
	public static final int collect = 0x7f0b009a;
	public static final int confirm = 0x7f0b004e;
	/**
	 * 主页部分容器 子目录快速列表滚动 收藏 更新 等 Header之下的那一行
	 */
	public static final int container = 0x7f0b0088;
	public static final int content_container = 0x7f0b008f;
	/**
	 * 条数
	 */
	public static final int content_count = 0x7f0b008c;
	/**
	 * 内容
	 */
	public static final int content_src = 0x7f0b008d;
	/**
	 * 时间
	 */
	public static final int content_time = 0x7f0b008b;
	public static final int country_name = 0x7f0b00c4;
	public static final int date_pane = 0x7f0b0011;
	public static final int del = 0x7f0b00a3;
	public static final int delAll = 0x7f0b00a1;
	/**
	 * desk_frequent_app1 to desk_frequent_app6 are consecutive, 0x7f0b0040 to 0x7f0b0045, so
	 * desk_frequent_app1 + 5 equals desk_frequent_app6; desk_frequent_tohome follows at
	 * 0x7f0b0046.
	 */
	public static final int desk_frequent_app1 = 0x7f0b0040;
	public static final int desk_frequent_app2 = 0x7f0b0041;
	public static final int desk_frequent_app3 = 0x7f0b0042;
	public static final int desk_frequent_app4 = 0x7f0b0043;
	public static final int desk_frequent_app5 = 0x7f0b0044;
	public static final int desk_frequent_app6 = 0x7f0b0045;
	/**
	 * desk_frequent_close_1 and desk_frequent_close_2 are 0x7f0b004b and 0x7f0b004c. Among the
	 * flags, flag1 and flag2 are 0x7f0b0047 and 0x7f0b0048, but desk_frequent_layout takes
	 * 0x7f0b0049, so flag3 is 0x7f0b004a and not flag1 + 2.
	 */
	public static final int desk_frequent_close_1 = 0x7f0b004b;
	public static final int desk_frequent_close_2 = 0x7f0b004c;
	public static final int desk_frequent_flag1 = 0x7f0b0047;
	public static final int desk_frequent_flag2 = 0x7f0b0048;
	public static final int desk_frequent_flag3 = 0x7f0b004a;
	public static final int desk_frequent_icon = 0x7f0b003e;
	public static final int desk_frequent_layout = 0x7f0b0049;
	public static final int desk_frequent_text = 0x7f0b003f;
	public static final int desk_frequent_tohome = 0x7f0b0046;
	public static final int desk_notice_text = 0x7f0b004d;
	public static final int detail = 0x7f0b0114;
	public static final int directorylist = 0x7f0b00fe;
	/**
	 * 下一页按钮
	 */
	public static final int down = 0x7f0b0094;
	/**
	 * down, downs and downCount are 0x7f0b0094, 0x7f0b0095 and 0x7f0b0096, while up, tops and
	 * upCount hold the three ids just below.
	 */
	public static final int downCount = 0x7f0b0096;
	public static final int downs = 0x7f0b0095;
	public static final int drag_grid = 0x7f0b010c;
	public static final int editText1 = 0x7f0b0026;
	public static final int editText2 = 0x7f0b0039;
	public static final int edit_content = 0x7f0b00ec;
	public static final int etEdit = 0x7f0b00f8;
	/**
	 * fake_call_rock_set_time_gap, fake_call_rock_seekbar and fake_call_rock_save run 0x7f0b0077
	 * to 0x7f0b0079. The timing ids start at 0x7f0b007a, but fake_call_timing_save is 0x7f0b007f
	 * because set_hour, set_minute and set_second occupy 0x7c to 0x7e.
	 */
	public static final int fake_call_rock_save = 0x7f0b0079;
	public static final int fake_call_rock_seekbar = 0x7f0b0078;
	public static final int fake_call_rock_set_time_gap = 0x7f0b0077;
	public static final int fake_call_timing_save = 0x7f0b007f;
	public static final int fake_call_timing_set = 0x7f0b007b;
	public static final int fake_call_timing_set_alert = 0x7f0b007a;
	/**
	 * fakecall_clean_pane, fakecall_clean_textview and fakecall_set_pane are consecutive,
	 * 0x7f0b0051 to 0x7f0b0053, directly before start_con at 0x7f0b0054.
	 */
	public static final int fakecall_clean_pane = 0x7f0b0051;
	public static final int fakecall_clean_textview = 0x7f0b0052;
	public static final int fakecall_set_pane = 0x7f0b0053;
	public static final int fff = 0x7f0b011f;
	/**
	 * 第一张漫画
	 */
	public static final int first_image = 0x7f0b0098;
	public static final int flPic = 0x7f0b00f9;
	public static final int flag = 0x7f0b00c3;
	public static final int flag1 = 0x7f0b00d3;
	public static final int flag2 = 0x7f0b00d5;
	public static final int flag3 = 0x7f0b00d7;
	public static final int flashlight_menu = 0x7f0b00c5;
	public static final int friends_listView = 0x7f0b00fc;
	public static final int gallery = 0x7f0b00a0;
	public static final int gifView = 0x7f0b00c9;
	public static final int gifView2 = 0x7f0b0118;
	/**
	 * 网址大全第二级页面
	 */
	public static final int gridView1 = 0x7f0b00e8;
	/**
	 * 日历
	 */
	public static final int gridView_calendar = 0x7f0b0020;
	/**
	 * 网址大全第一级页面
	 */
	public static final int grid_icon = 0x7f0b009d;
	public static final int grid_my_app = 0x7f0b010b;
	/**
	 * 党群拍照大图
	 */
	public static final int grid_photos = 0x7f0b00db;
	public static final int grid_title = 0x7f0b0035;
	public static final int gridview = 0x7f0b009f;
	public static final int happy_contianer = 0x7f0b0089;
	/**
	 * 下拉刷新 箭头
	 */
	public static final int head_arrowImageView = 0x7f0b00e4;
	/**
	 * 下拉刷新头部
	 */
	public static final int head_contentLayout = 0x7f0b00e3;
	/**
	 * 上次更新时间
	 */
	public static final int head_lastUpdatedTextView = 0x7f0b00e7;
	/**
	 * The pull-to-refresh header ids are consecutive: head_contentLayout 0x7f0b00e3,
	 * head_arrowImageView 0xe4, head_progressBar 0xe5, head_tipsTextView 0xe6 and
	 * head_lastUpdatedTextView 0xe7.
	 */
	public static final int head_progressBar = 0x7f0b00e5;
	/**
	 * 下拉状态
	 */
	public static final int head_tipsTextView = 0x7f0b00e6;
	/**
	 * head_rootLayout at 0x7f0b00e2 is the lowest of the head ids, one below head_contentLayout.
	 */
	public static final int head_rootLayout = 0x7f0b00e2;
	public static final int header = 0x7f0b0022;
	/**
	 * 说明
	 */
	public static final int help_about = 0x7f0b00af;
	/**
	 * The help ids are help_newfeatures 0x7f0b00a9, help_introduction 0xab, help_tutorials 0xac,
	 * help_weibo 0xad, help_disclaimer 0xae and help_about 0xaf. list_arrow takes 0xaa between the
	 * first two.
	 */
	public static final int help_disclaimer = 0x7f0b00ae;
	public static final int help_introduction = 0x7f0b00ab;
	public static final int help_newfeatures = 0x7f0b00a9;
	public static final int help_tutorials = 0x7f0b00ac;
	public static final int help_weibo = 0x7f0b00ad;
	public static final int home_container = 0x7f0b0037;
	public static final int home_sort = 0x7f0b009b;
	public static final int home_subcatalog_container = 0x7f0b0108;
	public static final int icon_del = 0x7f0b00da;
	public static final int icon_photo = 0x7f0b00d9;
	public static final int image = 0x7f0b00d2;
	/**
	 * imageView1 is 0x7f0b0003, imageView2 is 0x7f0b003a, and imageView3 and imageView4 are
	 * 0x7f0b0009 and 0x7f0b000a, so the suffix order differs from the id order.
	 */
	public static final int imageView1 = 0x7f0b0003;
	public static final int imageView2 = 0x7f0b003a;
	public static final int imageView2x = 0x7f0b00e9;
	/**
	 * 广告图
	 */
	public static final int imageView2xxx = 0x7f0b0119;
	public static final int imageView3 = 0x7f0b0009;
	public static final int imageView4 = 0x7f0b000a;
	public static final int imageView5 = 0x7f0b011d;
	public static final int imageViewabc = 0x7f0b002b;
	/**
	 * imageview1 (0x7f0b0031) differs from imageView1 (0x7f0b0003) only in letter case; Java names
	 * are case-sensitive, so the two are separate constants and separate views.
	 */
	public static final int imageview1 = 0x7f0b0031;
	public static final int imageview2 = 0x7f0b0033;
	/**
	 * The incoming_telegram ids fill 11 consecutive entries, from incoming_telegram_set_alert at
	 * 0x7f0b006b to incoming_telegram_action at 0x7f0b0075.
	 */
	public static final int incoming_telegram_action = 0x7f0b0075;
	public static final int incoming_telegram_add_from_addbook = 0x7f0b006e;
	public static final int incoming_telegram_add_from_addbook_alert = 0x7f0b006d;
	public static final int incoming_telegram_add_from_addbook_con = 0x7f0b006c;
	public static final int incoming_telegram_name = 0x7f0b0071;
	public static final int incoming_telegram_name_con = 0x7f0b006f;
	public static final int incoming_telegram_name_tag = 0x7f0b0070;
	public static final int incoming_telegram_number = 0x7f0b0074;
	public static final int incoming_telegram_number_con = 0x7f0b0072;
	public static final int incoming_telegram_number_tag = 0x7f0b0073;
	public static final int incoming_telegram_set_alert = 0x7f0b006b;
	/**
	 * input here (0x7f0b00d6) names a view; R$drawable.input (0x7f0200ec) is an image with the
	 * same name.
	 */
	public static final int input = 0x7f0b00d6;
	public static final int item_add = 0x7f0b0113;
	public static final int item_delete = 0x7f0b0110;
	public static final int item_des = 0x7f0b000d;
	public static final int item_icon = 0x7f0b000b;
	public static final int item_image = 0x7f0b00b0;
	public static final int item_name = 0x7f0b000c;
	public static final int item_number = 0x7f0b0100;
	public static final int item_text = 0x7f0b00b1;
	public static final int ivDelPic = 0x7f0b00fb;
	public static final int ivImage = 0x7f0b00fa;
	public static final int ji_grid = 0x7f0b0034;
	public static final int layout = 0x7f0b000e;
	/**
	 * line here (0x7f0b008e) and R$drawable.line (0x7f02010c) share a name but belong to different
	 * resource types.
	 */
	public static final int line = 0x7f0b008e;
	public static final int linearLayout1 = 0x7f0b011a;
	public static final int linearLayout2 = 0x7f0b011b;
	public static final int listView = 0x7f0b0068;
	public static final int listView1 = 0x7f0b0038;
	public static final int list_arrow = 0x7f0b00aa;
	public static final int list_arrowx = 0x7f0b00ba;
	/**
	 * The list ids run list_icon 0x7f0b00a2, del 0xa3, list_title 0xa4, list_critical 0xa5 and
	 * list_date 0xa6.
	 */
	public static final int list_critical = 0x7f0b00a5;
	public static final int list_date = 0x7f0b00a6;
	public static final int list_icon = 0x7f0b00a2;
	public static final int list_iconx = 0x7f0b00b8;
	public static final int list_title = 0x7f0b00a4;
	public static final int list_titlex = 0x7f0b00b9;
	public static final int llImage = 0x7f0b00f4;
	public static final int ll_text_limit_unit = 0x7f0b00f6;
	public static final int loadImg = 0x7f0b0102;
	public static final int loading_bar = 0x7f0b0086;
	/**
	 * 拍照竖排按钮锁
	 */
	public static final int lock = 0x7f0b00d0;
	/**
	 * LOGO
	 */
	public static final int logo = 0x7f0b005b;
	/**
	 * logo1 (0x7f0b0099) and logo2 (0x7f0b0067) are not adjacent, and both differ from logo
	 * (0x7f0b005b).
	 */
	public static final int logo1 = 0x7f0b0099;
	public static final int logo2 = 0x7f0b0067;
	public static final int lunar_text = 0x7f0b002e;
	public static final int modify_pwd = 0x7f0b00d4;
	public static final int name = 0x7f0b005e;
	public static final int name2 = 0x7f0b0063;
	public static final int nav1 = 0x7f0b0069;
	/**
	 * 下一只
	 */
	public static final int next = 0x7f0b00dd;
	public static final int num = 0x7f0b00cc;
	public static final int num_keypad = 0x7f0b00d8;
	public static final int number = 0x7f0b006a;
	public static final int padding_layout = 0x7f0b0120;
	/**
	 * 页面
	 */
	public static final int page_num_container = 0x7f0b00cd;
	/**
	 * name and phone are 0x7f0b005e and 0x7f0b005f, and name2 and phone2 are 0x7f0b0063 and
	 * 0x7f0b0064, so each numbered pair sits 5 above the plain pair.
	 */
	public static final int phone = 0x7f0b005f;
	public static final int phone2 = 0x7f0b0064;
	public static final int photo_thumb = 0x7f0b00dc;
	public static final int preview = 0x7f0b00cf;
	public static final int preview_view = 0x7f0b0085;
	public static final int pro = 0x7f0b0116;
	public static final int progress = 0x7f0b002c;
	public static final int progressBar1 = 0x7f0b0106;
	public static final int pull_to_refresh_image = 0x7f0b00df;
	public static final int pull_to_refresh_progress = 0x7f0b00de;
	public static final int pull_to_refresh_text = 0x7f0b00e0;
	public static final int pull_to_refresh_updated_at = 0x7f0b00e1;
	/**
	 * radioGroup1 at 0x7f0b0082 is directly followed by radio0 and radio1 (0x83, 0x84);
	 * radioButton1 and radioButton2 are elsewhere at 0x7f0b0024 and 0x7f0b0025.
	 */
	public static final int radio0 = 0x7f0b0083;
	public static final int radio1 = 0x7f0b0084;
	public static final int radioButton1 = 0x7f0b0024;
	public static final int radioButton2 = 0x7f0b0025;
	public static final int radioGroup1 = 0x7f0b0082;
	public static final int received = 0x7f0b0066;
	public static final int received_pane = 0x7f0b0062;
	public static final int received_time = 0x7f0b0065;
	public static final int refuse = 0x7f0b0061;
	public static final int relativeLayout1 = 0x7f0b0029;
	public static final int rlTotal = 0x7f0b00f5;
	public static final int rock_alert = 0x7f0b0058;
	/**
	 * 相机旋转根节点容器
	 */
	public static final int rootLayout = 0x7f0b00cb;
	public static final int save = 0x7f0b0076;
	public static final int scrollImageView = 0x7f0b0104;
	public static final int scrollView1 = 0x7f0b0001;
	public static final int scroll_textview = 0x7f0b00ca;
	public static final int send_weibo_pane = 0x7f0b00ed;
	public static final int sendbutton = 0x7f0b00f0;
	/**
	 * set_hour, set_minute and set_second are consecutive, 0x7f0b007c to 0x7f0b007e.
	 */
	public static final int set_hour = 0x7f0b007c;
	public static final int set_minute = 0x7f0b007d;
	public static final int set_second = 0x7f0b007e;
	/**
	 * The settle ids occupy 0x7f0b00b2 to 0x7f0b00c2, interleaved with other ids such as
	 * list_iconx (0x7f0b00b8) and sina_name_textview (0x7f0b00bd).
	 */
	public static final int settle = 0x7f0b00b2;
	public static final int settle_about = 0x7f0b00c2;
	public static final int settle_feedback = 0x7f0b00c0;
	public static final int settle_help = 0x7f0b00c1;
	public static final int settle_shark = 0x7f0b00b5;
	public static final int settle_sina = 0x7f0b00bb;
	public static final int settle_sina_name = 0x7f0b00bc;
	public static final int settle_update = 0x7f0b00bf;
	/**
	 * 检查更新
	 */
	public static final int settle_updatex = 0x7f0b00b7;
	public static final int settle_xdd = 0x7f0b00b3;
	public static final int shark_switch = 0x7f0b00b6;
	public static final int sina_name_textview = 0x7f0b00bd;
	public static final int sina_url_textview = 0x7f0b00be;
	public static final int sort1 = 0x7f0b009c;
	public static final int sort_name = 0x7f0b009e;
	public static final int sprite_switch = 0x7f0b00b4;
	public static final int start_alert = 0x7f0b0055;
	public static final int start_con = 0x7f0b0054;
	public static final int status_list = 0x7f0b00eb;
	public static final int status_setting = 0x7f0b00ea;
	/**
	 * tbText00 to tbText06 are consecutive, so tbText00 + n gives tbText0n; for example 0x7f0b0019
	 * + 6 = 0x7f0b001f for tbText06.
	 */
	public static final int tbText00 = 0x7f0b0019;
	public static final int tbText01 = 0x7f0b001a;
	public static final int tbText02 = 0x7f0b001b;
	public static final int tbText03 = 0x7f0b001c;
	public static final int tbText04 = 0x7f0b001d;
	public static final int tbText05 = 0x7f0b001e;
	public static final int tbText06 = 0x7f0b001f;
	/**
	 * textView1 to textView5 are consecutive, 0x7f0b0004 to 0x7f0b0008. There is no textView6, and
	 * textView7 is far away at 0x7f0b011c.
	 */
	public static final int textView1 = 0x7f0b0004;
	public static final int textView2 = 0x7f0b0005;
	public static final int textView3 = 0x7f0b0006;
	public static final int textView4 = 0x7f0b0007;
	public static final int textView5 = 0x7f0b0008;
	public static final int textView7 = 0x7f0b011c;
	public static final int textView_date = 0x7f0b000f;
	public static final int textView_lunar = 0x7f0b0028;
	public static final int textView_month = 0x7f0b0016;
	public static final int textView_year = 0x7f0b0013;
	public static final int timing_alert = 0x7f0b0057;
	/**
	 * title_act and title_str are adjacent at 0x7f0b0080 and 0x7f0b0081, directly before
	 * radioGroup1.
	 */
	public static final int title_act = 0x7f0b0080;
	/**
	 * 顶部
	 */
	public static final int title_bar = 0x7f0b0000;
	public static final int title_name = 0x7f0b00a7;
	public static final int title_str = 0x7f0b0081;
	/**
	 * 拍照竖排按钮相机窗口根容器
	 */
	public static final int top = 0x7f0b008a;
	public static final int top_bg_right_image = 0x7f0b0030;
	public static final int tops = 0x7f0b0092;
	public static final int tutorials_container = 0x7f0b00fd;
	public static final int tv_text_limit = 0x7f0b00f7;
	/**
	 * 上一页按钮
	 */
	public static final int up = 0x7f0b0091;
	/**
	 * up, tops and upCount are 0x7f0b0091, 0x7f0b0092 and 0x7f0b0093, mirroring down, downs and
	 * downCount just above them.
	 */
	public static final int upCount = 0x7f0b0093;
	public static final int useful_numbers_listView = 0x7f0b00ff;
	public static final int viewFlipper1 = 0x7f0b0036;
	public static final int viewimage_flag = 0x7f0b0105;
	public static final int website_listView = 0x7f0b0111;
	public static final int website_type_listView = 0x7f0b0112;
	/**
	 * 智引
	 */
	public static final int website_zhiyin = 0x7f0b0109;
	public static final int website_zhiyin_image = 0x7f0b010a;
	public static final int webview = 0x7f0b0115;
	public static final int week_texts = 0x7f0b0018;
	public static final int weiboNameText = 0x7f0b00ef;
	public static final int weibo_pane = 0x7f0b00f2;
	public static final int weibologoImage = 0x7f0b00ee;
	/**
	 * The weibo-related ids run send_weibo_pane 0x7f0b00ed, weibologoImage 0xee, weiboNameText
	 * 0xef, sendbutton 0xf0, atbutton 0xf1, weibo_pane 0xf2 and write_weibo_pane 0xf3.
	 */
	public static final int write_weibo_pane = 0x7f0b00f3;
	/**
	 * 第二张漫画
	 */
	public static final int xxx = 0x7f0b0097;
	public static final int xxxx = 0x7f0b011e;
	public static final int yi_grid = 0x7f0b0032;
}
