/*
 * Holds integer identifiers for the app's animation resources, which calls such as
 * AnimationUtils.loadAnimation turn into Animation objects. Each value follows the Android
 * resource id layout 0xPPTTEEEE: 0x7f is the application package, 0x04 is the type byte for this
 * table, and the last four hex digits are the entry index. For example, calendar_push_up_in at
 * 0x7f040000 is entry 0. The ids here rise in the same order as the names.
 */
package cn.com.raltetec.baibaodai.activity;

public final class R$anim {
	public static final int calendar_push_up_in = 0x7f040000;
	public static final int calendar_push_up_out = 0x7f040001;
	/**
	 * camera_rotate1 through camera_rotate8 are consecutive entries 2 to 9, so camera_rotate1 + 7
	 * equals camera_rotate8 (0x7f040009); that arithmetic holds only while the entries stay
	 * adjacent.
	 */
	public static final int camera_rotate1 = 0x7f040002;
	public static final int camera_rotate2 = 0x7f040003;
	public static final int camera_rotate3 = 0x7f040004;
	public static final int camera_rotate4 = 0x7f040005;
	public static final int camera_rotate5 = 0x7f040006;
	public static final int camera_rotate6 = 0x7f040007;
	public static final int camera_rotate7 = 0x7f040008;
	public static final int camera_rotate8 = 0x7f040009;
	public static final int desk_left_smile = 0x7f04000a;
	public static final int desk_right_smile = 0x7f04000b;
	public static final int grid_second_catalogs_down = 0x7f04000c;
	public static final int grid_second_catalogs_up = 0x7f04000d;
	/**
	 * loading here (0x7f04000e) is a different resource from R$style.loading (0x7f0a000d), because
	 * the type byte differs even though the name is the same.
	 */
	public static final int loading = 0x7f04000e;
	public static final int popup_menu_down = 0x7f04000f;
	public static final int popup_menu_up = 0x7f040010;
	/**
	 * 向左推动出现
	 */
	public static final int push_left_in = 0x7f040011;
	/**
	 * 向左推动消失
	 */
	public static final int push_left_out = 0x7f040012;
	/**
	 * 向右推动出现
	 */
	public static final int push_right_in = 0x7f040013;
	/**
	 * 向右推动消失
	 */
	public static final int push_right_out = 0x7f040014;
	/**
	 * 向上推动出现
	 */
	public static final int push_up_in = 0x7f040015;
	/**
	 * 向上推动消失
	 */
	public static final int push_up_out = 0x7f040016;
	public static final int window_down = 0x7f040017;
	public static final int window_up = 0x7f040018;
}
