/*
 * Identifiers for color resources, which lookups such as Resources.getColor resolve. The type byte
 * 0x08 keeps them apart from drawables, so home_bg here (0x7f08000d) and home_bg in R$drawable
 * (0x7f0200c1) are different resources despite sharing a name.
 */
package cn.com.raltetec.baibaodai.activity;

public final class R$color {
	public static final int awhite = 0x7f080003;
	public static final int black = 0x7f080001;
	/**
	 * 底部导航文字颜色
	 */
	public static final int bottom_bar_text_color = 0x7f08000f;
	/**
	 * camera_num_text_color at 0x7f080010 sits between bottom_bar_text_color (0x7f08000f) and
	 * party_bottom_bar_text_color (0x7f080011) by id, although the alphabetical listing separates
	 * them.
	 */
	public static final int camera_num_text_color = 0x7f080010;
	public static final int fake_call_page_bg_color = 0x7f080008;
	public static final int gray = 0x7f080000;
	public static final int gray_2 = 0x7f080005;
	public static final int gray_3 = 0x7f080006;
	public static final int home_bg = 0x7f08000d;
	public static final int ji_tip_color = 0x7f08000c;
	/**
	 * 党群分类底部导航文字颜色
	 */
	public static final int party_bottom_bar_text_color = 0x7f080011;
	public static final int red = 0x7f080004;
	/**
	 * transparent also exists in R$drawable as 0x7f020178; passing one class's constant where the
	 * other type is expected names a different resource.
	 */
	public static final int transparent = 0x7f080007;
	public static final int useful_number_bg = 0x7f08000e;
	public static final int website_type_list_text_color_normal = 0x7f080009;
	public static final int white = 0x7f080002;
	public static final int yi_tip_color = 0x7f08000b;
	public static final int yj_tip_color = 0x7f08000a;
}
