package cn.com.raltetec.baibaodai.activity;

/**
 * Identifiers for string resources, type byte 0x09, resolved through calls such as
 * Context.getString. Names are listed alphabetically, but the numbers follow another order. For
 * example, app_name is entry 0, app_version entry 1 and app_time entry 2, although app_time is
 * listed before app_version.
 */
public final class R$string {
	public static final int app_name = 0x7f090000;
	public static final int app_time = 0x7f090002;
	public static final int app_version = 0x7f090001;
	public static final int attention = 0x7f090003;
	public static final int cancel = 0x7f090006;
	public static final int close = 0x7f090008;
	public static final int del_pic = 0x7f09000d;
	public static final int delete_all = 0x7f090004;
	public static final int deskpet_notice_text = 0x7f090022;
	public static final int disclaimer_text = 0x7f090024;
	/**
	 * loading_failure (0x7f090020) and loading_complete_no_data (0x7f090021) precede
	 * deskpet_notice_text (0x22), newfeatures_text (0x23) and disclaimer_text (0x24), the highest
	 * string id.
	 */
	public static final int loading_complete_no_data = 0x7f090021;
	public static final int loading_failure = 0x7f090020;
	public static final int newfeatures_text = 0x7f090023;
	public static final int ok = 0x7f090005;
	public static final int please_login = 0x7f09000a;
	/**
	 * The pull-to-refresh labels run pull 0x7f090015, release 0x16, refreshing 0x17 and tap 0x18,
	 * an order different from their listing.
	 */
	public static final int pull_to_refresh_pull_label = 0x7f090015;
	public static final int pull_to_refresh_refreshing_label = 0x7f090017;
	public static final int pull_to_refresh_release_label = 0x7f090016;
	public static final int pull_to_refresh_tap_label = 0x7f090018;
	public static final int send = 0x7f090007;
	public static final int send_failed = 0x7f09000c;
	public static final int send_sucess = 0x7f09000b;
	public static final int share_dialog_title = 0x7f090009;
	public static final int web_input_hint = 0x7f090014;
	/**
	 * week0 to week6 are consecutive, so week0 + n gives weekn; for example 0x7f090019 + 6 =
	 * 0x7f09001f for week6.
	 */
	public static final int week0 = 0x7f090019;
	public static final int week1 = 0x7f09001a;
	public static final int week2 = 0x7f09001b;
	public static final int week3 = 0x7f09001c;
	public static final int week4 = 0x7f09001d;
	public static final int week5 = 0x7f09001e;
	public static final int week6 = 0x7f09001f;
	/**
	 * The yaoqian strings run yaoqian 0x7f09000e, yaoqian_intro 0x0f, yaoqian_btn 0x10,
	 * yaoqian_retry 0x11, yaoqian_result1 0x12 and yaoqian_result2 0x13.
	 */
	public static final int yaoqian = 0x7f09000e;
	public static final int yaoqian_btn = 0x7f090010;
	public static final int yaoqian_intro = 0x7f09000f;
	public static final int yaoqian_result1 = 0x7f090012;
	public static final int yaoqian_result2 = 0x7f090013;
	public static final int yaoqian_retry = 0x7f090011;
}
