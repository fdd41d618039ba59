package cn.com.raltetec.baibaodai.activity;

/**
 * Identifiers for drawable resources, type byte 0x02 under the 0x7f application package, which
 * calls such as Resources.getDrawable and ImageView.setImageResource turn into images. Each field
 * is a static final int constant, so its value is inlined into every class that reads it when that
 * class is compiled. A value changed here therefore reaches other classes only after they are
 * recompiled. An id that no longer matches the packaged resource table makes a lookup return
 * another drawable or throw Resources.NotFoundException. Fields are listed by name, and most ids
 * rise with the listing. The exceptions are the ids from 0x7f020178 to 0x7f02017f, which belong to
 * names placed earlier.
 */
public final class R$drawable {
	/**
	 * about_ico1 at 0x7f020000 is entry 0 of the drawable type; the four about_ico ids are entries
	 * 0 through 3 in order.
	 */
	public static final int about_ico1 = 0x7f020000;
	public static final int about_ico2 = 0x7f020001;
	public static final int about_ico3 = 0x7f020002;
	public static final int about_ico4 = 0x7f020003;
	/**
	 * b1 through b6 are consecutive entries 4 to 9, so b1 + 5 equals b6 (0x7f020009); such offsets
	 * stay valid only while no entry is inserted between them.
	 */
	public static final int b1 = 0x7f020004;
	public static final int b2 = 0x7f020005;
	public static final int b3 = 0x7f020006;
	public static final int b4 = 0x7f020007;
	public static final int b5 = 0x7f020008;
	public static final int b6 = 0x7f020009;
	/**
	 * back here (0x7f02000a) shares its name with R$id.back (0x7f0b00a8); the two constants are
	 * not interchangeable, since one names an image and the other a view.
	 */
	public static final int back = 0x7f02000a;
	public static final int back1 = 0x7f02000b;
	public static final int back1_btn = 0x7f02000c;
	public static final int back1_on = 0x7f02000d;
	public static final int back_bg = 0x7f02000e;
	public static final int back_btn = 0x7f02000f;
	public static final int back_on = 0x7f020010;
	public static final int bboard = 0x7f020011;
	public static final int bg_delwords = 0x7f020012;
	public static final int bg_delwords_nor = 0x7f020013;
	public static final int bg_delwords_sel = 0x7f020014;
	public static final int bg_edit_white = 0x7f020015;
	public static final int blog_logo = 0x7f020016;
	public static final int blog_title_bg = 0x7f020017;
	/**
	 * bottom_text_color_focus (0x7f02017c) and bottom_text_color_normal (0x7f02017d) are above
	 * 0x7f020177, the id of the last name in the listing, so a name's position in the listing does
	 * not predict its id.
	 */
	public static final int bottom_text_color_focus = 0x7f02017c;
	public static final int bottom_text_color_normal = 0x7f02017d;
	/**
	 * box_bg resumes the ordered run at 0x7f020018, entry 24, directly after blog_title_bg at
	 * entry 23.
	 */
	public static final int box_bg = 0x7f020018;
	/**
	 * 报警对话框背景
	 */
	public static final int btn_alert_dialog_bg = 0x7f020019;
	public static final int btn_blue = 0x7f02001a;
	/**
	 * 相机主按钮
	 */
	public static final int btn_camera_focus_bg = 0x7f02001b;
	/**
	 * 相机删除数字按钮背景
	 */
	public static final int btn_camera_key_del = 0x7f02001c;
	/**
	 * 相机下一只按钮背景
	 */
	public static final int btn_camera_key_next = 0x7f02001d;
	/**
	 * 相机确定按钮背景
	 */
	public static final int btn_camera_key_ok2 = 0x7f02001e;
	/**
	 * 修改密码按钮背景
	 */
	public static final int btn_camera_modify_pwd = 0x7f02001f;
	/**
	 * 相机输入数字按钮背景
	 */
	public static final int btn_camera_num_bg = 0x7f020020;
	/**
	 * btn_collect at 0x7f020021 is entry 33, between btn_camera_num_bg (entry 32) and btn_go
	 * (entry 34), following the alphabetical order.
	 */
	public static final int btn_collect = 0x7f020021;
	/**
	 * 出发按钮
	 */
	public static final int btn_go = 0x7f020022;
	/**
	 * 按钮左边
	 */
	public static final int btn_left = 0x7f020023;
	/**
	 * 修改密码按钮背景
	 */
	public static final int btn_modify_pwd = 0x7f020024;
	/**
	 * btn_modify_pwd_on at 0x7f020025 immediately follows btn_modify_pwd (0x7f020024), so each
	 * plain id and its _on id differ by one.
	 */
	public static final int btn_modify_pwd_on = 0x7f020025;
	/**
	 * 按钮右边
	 */
	public static final int btn_right = 0x7f020026;
	/**
	 * 保存按钮
	 */
	public static final int btn_save = 0x7f020027;
	public static final int btn_shutter = 0x7f020028;
	public static final int btn_turorials = 0x7f020029;
	public static final int btn_white = 0x7f02002a;
	/**
	 * button_back through button_white span eleven consecutive entries, 0x7f02002b to 0x7f020035.
	 * The back, blue, call and go ids are each directly followed by their _on id, so for instance
	 * button_call + 1 equals button_call_on (0x7f020030).
	 */
	public static final int button_back = 0x7f02002b;
	public static final int button_back_on = 0x7f02002c;
	public static final int button_blue = 0x7f02002d;
	public static final int button_blue_on = 0x7f02002e;
	public static final int button_call = 0x7f02002f;
	public static final int button_call_on = 0x7f020030;
	public static final int button_go = 0x7f020031;
	public static final int button_go_on = 0x7f020032;
	public static final int button_off = 0x7f020033;
	public static final int button_on = 0x7f020034;
	public static final int button_white = 0x7f020035;
	/**
	 * calendar_ji, calendar_yi and calendar_ze are entries 54 to 56 (0x7f020036 to 0x7f020038), in
	 * listing order.
	 */
	public static final int calendar_ji = 0x7f020036;
	public static final int calendar_yi = 0x7f020037;
	public static final int calendar_ze = 0x7f020038;
	public static final int camera_border = 0x7f020039;
	public static final int camera_gallery_del = 0x7f02003a;
	public static final int camera_gallery_photo = 0x7f02003b;
	public static final int camera_icon_bg_focus = 0x7f02003c;
	/**
	 * 相机输入框被选中
	 */
	public static final int camera_input_focus_bg = 0x7f02003d;
	/**
	 * 相机密码框无焦点
	 */
	public static final int camera_input_normal_bg = 0x7f02003e;
	/**
	 * 锁图标
	 */
	public static final int camera_lock = 0x7f02003f;
	/**
	 * camera_num_focus_bg and camera_num_normal_bg are adjacent at 0x7f020040 and 0x7f020041, in
	 * listing order, unlike the camera_num_text_color pair that follows.
	 */
	public static final int camera_num_focus_bg = 0x7f020040;
	public static final int camera_num_normal_bg = 0x7f020041;
	/**
	 * camera_num_text_color_focus (0x7f02017f) is one above camera_num_text_color_normal
	 * (0x7f02017e) although it is listed first; these two are the highest drawable ids here.
	 */
	public static final int camera_num_text_color_focus = 0x7f02017f;
	public static final int camera_num_text_color_normal = 0x7f02017e;
	public static final int camera_photo_default = 0x7f020042;
	public static final int camera_shadow_bg = 0x7f020043;
	/**
	 * 文本框左边图标
	 */
	public static final int camera_text_left_pic = 0x7f020044;
	public static final int checkbox_bg = 0x7f020045;
	public static final int checkbox_bg_on = 0x7f020046;
	public static final int clear = 0x7f020047;
	public static final int close_a = 0x7f020048;
	public static final int close_b = 0x7f020049;
	public static final int close_btn = 0x7f02004a;
	public static final int collection_del = 0x7f02004b;
	public static final int collection_del_bg = 0x7f02004c;
	public static final int collection_del_on = 0x7f02004d;
	public static final int date_top_bg = 0x7f02004e;
	public static final int date_top_bg2 = 0x7f02004f;
	public static final int del_pic = 0x7f020050;
	/**
	 * The four desk_frequent_bg corner ids run 0x7f020051 to 0x7f020054 in listing order, and the
	 * four desk_notice corner ids run 0x7f02005a to 0x7f02005d in the same corner order.
	 */
	public static final int desk_frequent_bg_btomleft = 0x7f020051;
	public static final int desk_frequent_bg_btomright = 0x7f020052;
	public static final int desk_frequent_bg_topleft = 0x7f020053;
	public static final int desk_frequent_bg_topright = 0x7f020054;
	public static final int desk_frequent_btn_bg = 0x7f020055;
	public static final int desk_frequent_close_fus = 0x7f020056;
	public static final int desk_frequent_close_nor = 0x7f020057;
	public static final int desk_frequent_layout = 0x7f020058;
	public static final int desk_frequent_line = 0x7f020059;
	public static final int desk_notice_btomleft = 0x7f02005a;
	public static final int desk_notice_btomright = 0x7f02005b;
	public static final int desk_notice_topleft = 0x7f02005c;
	public static final int desk_notice_topright = 0x7f02005d;
	/**
	 * desk_pet_left1 to desk_pet_left3 are 0x7f02005e to 0x7f020060, and the right set follows at
	 * 0x7f020061 to 0x7f020063. A right id is therefore its left counterpart plus 3, for example
	 * 0x7f02005e + 3 = 0x7f020061.
	 */
	public static final int desk_pet_left1 = 0x7f02005e;
	public static final int desk_pet_left2 = 0x7f02005f;
	public static final int desk_pet_left3 = 0x7f020060;
	public static final int desk_pet_right1 = 0x7f020061;
	public static final int desk_pet_right2 = 0x7f020062;
	public static final int desk_pet_right3 = 0x7f020063;
	public static final int desk_tomain_btn_bg = 0x7f020064;
	public static final int desk_tomain_btn_focus = 0x7f020065;
	public static final int desk_tomain_btn_nor = 0x7f020066;
	public static final int dest_frequent_app_bg = 0x7f020067;
	/**
	 * 对话框背景
	 */
	public static final int dialog_alert_bg = 0x7f020068;
	/**
	 * 对话框按钮背景 获取焦点
	 */
	public static final int dialog_alert_btn_focus = 0x7f020069;
	/**
	 * 对话框按钮背景 正常
	 */
	public static final int dialog_alert_btn_normal = 0x7f02006a;
	/**
	 * dialog_alert_divider at 0x7f02006b closes the dialog_alert run that starts with
	 * dialog_alert_bg at 0x7f020068.
	 */
	public static final int dialog_alert_divider = 0x7f02006b;
	/**
	 * 主页开启应急灯
	 */
	public static final int emergencylight1 = 0x7f02006c;
	/**
	 * emergencylight2 (0x7f02006d) is emergencylight1 plus one.
	 */
	public static final int emergencylight2 = 0x7f02006d;
	/**
	 * f_01 to f_03 are 0x7f02006e to 0x7f020070, and f_btn follows at 0x7f020071.
	 */
	public static final int f_01 = 0x7f02006e;
	public static final int f_02 = 0x7f02006f;
	public static final int f_03 = 0x7f020070;
	public static final int f_btn = 0x7f020071;
	/**
	 * The fake_call ids fill 19 consecutive entries, 0x7f020072 to 0x7f020084 (0x84 - 0x72 = 18,
	 * plus one). The fake_calling ids then take the next 12, 0x7f020085 to 0x7f020090.
	 */
	public static final int fake_call_area_bg = 0x7f020072;
	public static final int fake_call_back = 0x7f020073;
	public static final int fake_call_icon_alert = 0x7f020074;
	public static final int fake_call_incoming_telegram_name = 0x7f020075;
	public static final int fake_call_incoming_telegram_number = 0x7f020076;
	public static final int fake_call_input_focus = 0x7f020077;
	public static final int fake_call_input_unfocus = 0x7f020078;
	public static final int fake_call_save_content_bg = 0x7f020079;
	public static final int fake_call_save_content_focus = 0x7f02007a;
	public static final int fake_call_save_content_unfocus = 0x7f02007b;
	public static final int fake_call_save_timing_bg = 0x7f02007c;
	public static final int fake_call_save_timing_focus = 0x7f02007d;
	public static final int fake_call_save_timing_unfocus = 0x7f02007e;
	public static final int fake_call_seek = 0x7f02007f;
	public static final int fake_call_seek_bar = 0x7f020080;
	public static final int fake_call_seek_bar_thume = 0x7f020081;
	public static final int fake_call_seekbar = 0x7f020082;
	public static final int fake_call_seekbar_bg = 0x7f020083;
	public static final int fake_call_select_contact = 0x7f020084;
	/**
	 * fake_calling_btn, fake_calling_btn_bg and fake_calling_btn_on are three adjacent ids
	 * (0x7f020085 to 0x7f020087). The received and refuse button triples repeat that plain, _bg,
	 * _on order at 0x7f02008a and 0x7f02008d.
	 */
	public static final int fake_calling_btn = 0x7f020085;
	public static final int fake_calling_btn_bg = 0x7f020086;
	public static final int fake_calling_btn_on = 0x7f020087;
	public static final int fake_calling_icon = 0x7f020088;
	public static final int fake_calling_person = 0x7f020089;
	public static final int fake_calling_received_btn = 0x7f02008a;
	public static final int fake_calling_received_btn_bg = 0x7f02008b;
	public static final int fake_calling_received_btn_on = 0x7f02008c;
	public static final int fake_calling_refuse_btn = 0x7f02008d;
	public static final int fake_calling_refuse_btn_bg = 0x7f02008e;
	public static final int fake_calling_refuse_btn_on = 0x7f02008f;
	public static final int fake_calling_top_bg = 0x7f020090;
	public static final int flashlight_menu_bg = 0x7f020091;
	/**
	 * 开灯
	 */
	public static final int flashlight_off = 0x7f020092;
	/**
	 * 关灯
	 */
	public static final int flashlight_on = 0x7f020093;
	/**
	 * grid_item_bg (0x7f020094) and grid_item_bg1 (0x7f020095) are adjacent, and gunzi follows at
	 * 0x7f020096.
	 */
	public static final int grid_item_bg = 0x7f020094;
	public static final int grid_item_bg1 = 0x7f020095;
	public static final int gunzi = 0x7f020096;
	/**
	 * The happy ids fill 25 consecutive entries, from happy_bad at 0x7f020097 to happy_title_bg at
	 * 0x7f0200af (0xaf - 0x97 = 24, plus one).
	 */
	public static final int happy_bad = 0x7f020097;
	public static final int happy_bad_bg = 0x7f020098;
	public static final int happy_bad_on = 0x7f020099;
	public static final int happy_collect = 0x7f02009a;
	public static final int happy_collect_bg = 0x7f02009b;
	public static final int happy_collect_on = 0x7f02009c;
	public static final int happy_content_border = 0x7f02009d;
	public static final int happy_email = 0x7f02009e;
	public static final int happy_email_on = 0x7f02009f;
	public static final int happy_first_page = 0x7f0200a0;
	public static final int happy_good = 0x7f0200a1;
	public static final int happy_good_bg = 0x7f0200a2;
	public static final int happy_good_on = 0x7f0200a3;
	public static final int happy_header_line = 0x7f0200a4;
	public static final int happy_last_page = 0x7f0200a5;
	public static final int happy_list_bg = 0x7f0200a6;
	public static final int happy_list_icon = 0x7f0200a7;
	public static final int happy_pic_text_bg = 0x7f0200a8;
	public static final int happy_save = 0x7f0200a9;
	public static final int happy_save_on = 0x7f0200aa;
	public static final int happy_share = 0x7f0200ab;
	public static final int happy_share_bg = 0x7f0200ac;
	public static final int happy_share_on = 0x7f0200ad;
	public static final int happy_sms_bg = 0x7f0200ae;
	public static final int happy_title_bg = 0x7f0200af;
	/**
	 * 图按钮
	 */
	public static final int head_btn_bg = 0x7f0200b0;
	/**
	 * head_collect_bg (0x7f0200b1) and header_bg (0x7f0200b2) are separate resources from
	 * R$layout.header and R$id.header, which carry other type bytes.
	 */
	public static final int head_collect_bg = 0x7f0200b1;
	public static final int header_bg = 0x7f0200b2;
	/**
	 * 头部删除选择
	 */
	public static final int header_button_on = 0x7f0200b3;
	/**
	 * 头部顶 收藏
	 */
	public static final int header_collect = 0x7f0200b4;
	/**
	 * header_collect_on is header_collect plus one (0x7f0200b5), and header_del_on is header_del
	 * plus one (0x7f0200b7).
	 */
	public static final int header_collect_on = 0x7f0200b5;
	/**
	 * 头部 删除
	 */
	public static final int header_del = 0x7f0200b6;
	public static final int header_del_on = 0x7f0200b7;
	/**
	 * help_item0 to help_item5 are 0x7f0200ba to 0x7f0200bf, so help_item0 + n gives help_itemn
	 * for n from 0 to 5; for example 0x7f0200ba + 5 = 0x7f0200bf.
	 */
	public static final int help_about_logo_big = 0x7f0200b8;
	public static final int help_about_logo_ytxt = 0x7f0200b9;
	public static final int help_item0 = 0x7f0200ba;
	public static final int help_item1 = 0x7f0200bb;
	public static final int help_item2 = 0x7f0200bc;
	public static final int help_item3 = 0x7f0200bd;
	public static final int help_item4 = 0x7f0200be;
	public static final int help_item5 = 0x7f0200bf;
	public static final int hhh = 0x7f0200c0;
	/**
	 * home_bg here (0x7f0200c1) is an image, while R$color.home_bg (0x7f08000d) is a color, so
	 * each must go to the matching lookup.
	 */
	public static final int home_bg = 0x7f0200c1;
	public static final int home_bg_bottom = 0x7f0200c2;
	public static final int home_bg_repeat = 0x7f0200c3;
	/**
	 * 主界面中部图标
	 */
	public static final int home_ico_phone_1 = 0x7f0200c4;
	/**
	 * home_ico_phone_1 to home_ico_phone_9 are 0x7f0200c4 to 0x7f0200cc, so home_ico_phone_1 + 8
	 * equals home_ico_phone_9.
	 */
	public static final int home_ico_phone_2 = 0x7f0200c5;
	public static final int home_ico_phone_3 = 0x7f0200c6;
	public static final int home_ico_phone_4 = 0x7f0200c7;
	public static final int home_ico_phone_5 = 0x7f0200c8;
	public static final int home_ico_phone_6 = 0x7f0200c9;
	public static final int home_ico_phone_7 = 0x7f0200ca;
	public static final int home_ico_phone_8 = 0x7f0200cb;
	public static final int home_ico_phone_9 = 0x7f0200cc;
	/**
	 * home_main1 and home_main3 are adjacent entries 0x7f0200cd and 0x7f0200ce. No home_main2
	 * exists, so the suffix does not give an offset from home_main1.
	 */
	public static final int home_main1 = 0x7f0200cd;
	public static final int home_main3 = 0x7f0200ce;
	public static final int home_set_icon = 0x7f0200cf;
	public static final int home_set_list_bg = 0x7f0200d0;
	public static final int home_set_list_bg_on = 0x7f0200d1;
	/**
	 * The home_settle ids run 0x7f0200d2 to 0x7f0200db in listing order.
	 */
	public static final int home_settle_about = 0x7f0200d2;
	public static final int home_settle_arrow = 0x7f0200d3;
	/**
	 * 退出
	 */
	public static final int home_settle_exit = 0x7f0200d4;
	public static final int home_settle_feedback = 0x7f0200d5;
	public static final int home_settle_help = 0x7f0200d6;
	public static final int home_settle_list_bg = 0x7f0200d7;
	public static final int home_settle_sina = 0x7f0200d8;
	public static final int home_settle_sprite = 0x7f0200d9;
	public static final int home_settle_update = 0x7f0200da;
	public static final int home_settle_yao = 0x7f0200db;
	public static final int ico_add = 0x7f0200dc;
	public static final int ico_add2 = 0x7f0200dd;
	public static final int ico_back = 0x7f0200de;
	public static final int ico_del2 = 0x7f0200df;
	/**
	 * ico_phone_1 to ico_phone_9 are 0x7f0200e0 to 0x7f0200e8. Each is exactly 0x1c (28) above the
	 * home_ico_phone id with the same number, for example 0x7f0200cc + 0x1c = 0x7f0200e8 for 9.
	 */
	public static final int ico_phone_1 = 0x7f0200e0;
	public static final int ico_phone_2 = 0x7f0200e1;
	public static final int ico_phone_3 = 0x7f0200e2;
	public static final int ico_phone_4 = 0x7f0200e3;
	public static final int ico_phone_5 = 0x7f0200e4;
	public static final int ico_phone_6 = 0x7f0200e5;
	public static final int ico_phone_7 = 0x7f0200e6;
	public static final int ico_phone_8 = 0x7f0200e7;
	public static final int ico_phone_9 = 0x7f0200e8;
	/**
	 * icon at 0x7f0200e9 is entry 233 of the drawable type.
	 */
	public static final int icon = 0x7f0200e9;
	public static final int icon_delwords = 0x7f0200ea;
	public static final int image_background = 0x7f0200eb;
	/**
	 * input here (0x7f0200ec) names an image; R$id.input (0x7f0b00d6) names a view, so they cannot
	 * stand in for each other.
	 */
	public static final int input = 0x7f0200ec;
	public static final int input_bg = 0x7f0200ed;
	public static final int input_bg2 = 0x7f0200ee;
	public static final int input_neonlight_bg = 0x7f0200ef;
	public static final int input_on = 0x7f0200f0;
	public static final int jbtn1 = 0x7f0200f1;
	public static final int jbtn2 = 0x7f0200f2;
	public static final int jbtnx = 0x7f0200f3;
	/**
	 * The jr ids run 0x7f0200f4 to 0x7f0200fb in listing order.
	 */
	public static final int jr_bg = 0x7f0200f4;
	public static final int jr_bg_1 = 0x7f0200f5;
	public static final int jr_btn_bg = 0x7f0200f6;
	public static final int jr_btn_bg_on = 0x7f0200f7;
	public static final int jr_btn_bgx = 0x7f0200f8;
	public static final int jr_date_ico = 0x7f0200f9;
	public static final int jr_repeat_bg = 0x7f0200fa;
	public static final int jr_right = 0x7f0200fb;
	public static final int k_03 = 0x7f0200fc;
	/**
	 * 删除数字图标
	 */
	public static final int key_del = 0x7f0200fd;
	/**
	 * key_del_on, key_next_on and key_ok2_on each sit one above their plain id (0x7f0200fe,
	 * 0x7f020100, 0x7f020102).
	 */
	public static final int key_del_on = 0x7f0200fe;
	/**
	 * 下一只
	 */
	public static final int key_next = 0x7f0200ff;
	public static final int key_next_on = 0x7f020100;
	/**
	 * 确定
	 */
	public static final int key_ok2 = 0x7f020101;
	public static final int key_ok2_on = 0x7f020102;
	public static final int kuang = 0x7f020103;
	/**
	 * left and left_on are 0x7f020104 and 0x7f020105. light1 to light3 then alternate with their
	 * _on ids, so lightn = light1 + 2(n-1) and its _on id is one higher. For example, light3 is
	 * 0x7f020106 + 4 = 0x7f02010a, and light3_on is 0x7f02010b.
	 */
	public static final int left = 0x7f020104;
	public static final int left_on = 0x7f020105;
	public static final int light1 = 0x7f020106;
	public static final int light1_on = 0x7f020107;
	public static final int light2 = 0x7f020108;
	public static final int light2_on = 0x7f020109;
	public static final int light3 = 0x7f02010a;
	public static final int light3_on = 0x7f02010b;
	/**
	 * line here (0x7f02010c) and R$id.line (0x7f0b008e) are different resource types with the same
	 * name.
	 */
	public static final int line = 0x7f02010c;
	public static final int list_bg = 0x7f02010d;
	public static final int list_bg_focus = 0x7f02010e;
	public static final int list_bg_normal = 0x7f02010f;
	public static final int list_bg_s = 0x7f020110;
	public static final int list_del_icon = 0x7f020111;
	public static final int list_ico_del = 0x7f020112;
	public static final int list_ico_del_on = 0x7f020113;
	public static final int loading2_bg = 0x7f020114;
	/**
	 * loading3_1 to loading3_6 are consecutive, 0x7f020115 to 0x7f02011a.
	 */
	public static final int loading3_1 = 0x7f020115;
	public static final int loading3_2 = 0x7f020116;
	public static final int loading3_3 = 0x7f020117;
	public static final int loading3_4 = 0x7f020118;
	public static final int loading3_5 = 0x7f020119;
	public static final int loading3_6 = 0x7f02011a;
	public static final int login_bg = 0x7f02011b;
	/**
	 * logo is 0x7f02011c and logo_1 to logo_8 follow directly, so logo_n = logo + n; for example
	 * 0x7f02011c + 8 = 0x7f020124 for logo_8. R$id.logo is a separate view id.
	 */
	public static final int logo = 0x7f02011c;
	public static final int logo_1 = 0x7f02011d;
	public static final int logo_2 = 0x7f02011e;
	public static final int logo_3 = 0x7f02011f;
	public static final int logo_4 = 0x7f020120;
	public static final int logo_5 = 0x7f020121;
	public static final int logo_6 = 0x7f020122;
	public static final int logo_7 = 0x7f020123;
	public static final int logo_8 = 0x7f020124;
	public static final int logo_add = 0x7f020125;
	public static final int logo_default = 0x7f020126;
	public static final int maotou = 0x7f020127;
	public static final int menu_bg = 0x7f020128;
	public static final int menu_bg_on = 0x7f020129;
	public static final int menu_button_off = 0x7f02012a;
	public static final int menu_button_on = 0x7f02012b;
	public static final int msg_set_input = 0x7f02012c;
	public static final int msg_set_input_on = 0x7f02012d;
	/**
	 * neonlight1 to neonlight5 are consecutive, 0x7f02012e to 0x7f020132.
	 */
	public static final int neonlight1 = 0x7f02012e;
	public static final int neonlight2 = 0x7f02012f;
	public static final int neonlight3 = 0x7f020130;
	public static final int neonlight4 = 0x7f020131;
	public static final int neonlight5 = 0x7f020132;
	public static final int page = 0x7f020133;
	public static final int page_on = 0x7f020134;
	/**
	 * party_bottom_text_color_focus and party_bottom_text_color_normal (0x7f02017a, 0x7f02017b)
	 * lie outside the ordered run, so phone_call_btn (0x7f020135) is the id directly after page_on
	 * (0x7f020134).
	 */
	public static final int party_bottom_text_color_focus = 0x7f02017a;
	public static final int party_bottom_text_color_normal = 0x7f02017b;
	public static final int phone_call_btn = 0x7f020135;
	public static final int pic_text_bg = 0x7f020136;
	public static final int progressbar_horizontal_style = 0x7f020137;
	public static final int progressbar_style1 = 0x7f020138;
	public static final int progressbar_style2 = 0x7f020139;
	public static final int pull_to_refresh_header_background = 0x7f02013a;
	public static final int pulltorefresh_arrow = 0x7f02013b;
	public static final int radiobutton = 0x7f02013c;
	/**
	 * refresh and refresh1 to refresh3 are consecutive, 0x7f02013d to 0x7f020140.
	 */
	public static final int refresh = 0x7f02013d;
	public static final int refresh1 = 0x7f02013e;
	public static final int refresh2 = 0x7f02013f;
	public static final int refresh3 = 0x7f020140;
	public static final int right = 0x7f020141;
	public static final int right_on = 0x7f020142;
	public static final int seekbar_style = 0x7f020143;
	public static final int set_button_off = 0x7f020144;
	public static final int set_button_on = 0x7f020145;
	public static final int set_checkbox = 0x7f020146;
	public static final int set_content_bg = 0x7f020147;
	public static final int set_input_bg = 0x7f020148;
	public static final int share = 0x7f020149;
	public static final int share_on = 0x7f02014a;
	public static final int shutter_focus = 0x7f02014b;
	public static final int shutter_normal = 0x7f02014c;
	public static final int status_item_bg = 0x7f02014d;
	public static final int status_list_bg = 0x7f02014e;
	public static final int tbar = 0x7f02014f;
	public static final int title_logo = 0x7f020150;
	/**
	 * transparent at 0x7f020178 is the first id above the ordered run ending at 0x7f020177;
	 * R$color.transparent is a separate color id.
	 */
	public static final int transparent = 0x7f020178;
	/**
	 * The ttkk icon ids come in threes (plain, _h, _x), so ttkk_icon = ttkk_ico1 + 3(n-1). For
	 * example, ttkk_ico4 is 0x7f020153 + 9 = 0x7f02015c, with its _h and _x ids one and two above.
	 */
	public static final int ttkk_bg = 0x7f020151;
	public static final int ttkk_comment_bg = 0x7f020152;
	public static final int ttkk_ico1 = 0x7f020153;
	public static final int ttkk_ico1_h = 0x7f020154;
	public static final int ttkk_ico1_x = 0x7f020155;
	public static final int ttkk_ico2 = 0x7f020156;
	public static final int ttkk_ico2_h = 0x7f020157;
	public static final int ttkk_ico2_x = 0x7f020158;
	public static final int ttkk_ico3 = 0x7f020159;
	public static final int ttkk_ico3_h = 0x7f02015a;
	public static final int ttkk_ico3_x = 0x7f02015b;
	public static final int ttkk_ico4 = 0x7f02015c;
	public static final int ttkk_ico4_h = 0x7f02015d;
	public static final int ttkk_ico4_x = 0x7f02015e;
	/**
	 * tutorials1 to tutorials3 are 0x7f02015f to 0x7f020161, followed by tutorials_button and
	 * tutorials_button_on.
	 */
	public static final int tutorials1 = 0x7f02015f;
	public static final int tutorials2 = 0x7f020160;
	public static final int tutorials3 = 0x7f020161;
	public static final int tutorials_button = 0x7f020162;
	public static final int tutorials_button_on = 0x7f020163;
	public static final int umleft_list_bg = 0x7f020164;
	public static final int usefulnumber_bg = 0x7f020165;
	/**
	 * view_image_bg at 0x7f020179 is out of the ordered run; website_selector (0x7f020166) is the
	 * id directly after usefulnumber_bg (0x7f020165).
	 */
	public static final int view_image_bg = 0x7f020179;
	public static final int website_selector = 0x7f020166;
	public static final int website_zhiyin = 0x7f020167;
	public static final int website_zhiyin_bg = 0x7f020168;
	public static final int x = 0x7f020169;
	public static final int xxx = 0x7f02016a;
	public static final int y = 0x7f02016b;
	/**
	 * There is no yao_1, so yao_2 is the base at 0x7f02016c and yao_n = yao_2 + (n - 2); for
	 * example yao_8 is 0x7f02016c + 6 = 0x7f020172.
	 */
	public static final int yao_2 = 0x7f02016c;
	public static final int yao_3 = 0x7f02016d;
	public static final int yao_4 = 0x7f02016e;
	public static final int yao_5 = 0x7f02016f;
	public static final int yao_6 = 0x7f020170;
	public static final int yao_7 = 0x7f020171;
	public static final int yao_8 = 0x7f020172;
	/**
	 * yaoqian_btn, yaoqian_button and yaoqian_button_h are consecutive at 0x7f020173 to
	 * 0x7f020175.
	 */
	public static final int yaoqian_btn = 0x7f020173;
	public static final int yaoqian_button = 0x7f020174;
	public static final int yaoqian_button_h = 0x7f020175;
	public static final int yun_03 = 0x7f020176;
	public static final int z = 0x7f020177;
}
