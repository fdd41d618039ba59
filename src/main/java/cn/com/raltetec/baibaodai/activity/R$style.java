package cn.com.raltetec.baibaodai.activity;

/**
 * Identifiers for style resources, type byte 0x0a, which calls such as setTheme or a Dialog
 * constructor accept as a theme. Theme_NoTitle, Theme_NoTitle_FullScreen and Theme_FullScreen are
 * entries 0 to 2. loading here (0x7f0a000d) is separate from R$anim.loading (0x7f04000e).
 */
public final class R$style {
	public static final int AlertActivity = 0x7f0a0009;
	public static final int AlertDialogTheme = 0x7f0a0003;
	public static final int CalendarPopupAnimation = 0x7f0a000c;
	public static final int DialogButtonStyle = 0x7f0a0008;
	public static final int DialogLayoutStyle = 0x7f0a0004;
	public static final int DialogMessageStyle = 0x7f0a0006;
	public static final int DialogMessageStyle1 = 0x7f0a0007;
	public static final int DialogTitleStyle = 0x7f0a0005;
	public static final int PopupAnimation = 0x7f0a000b;
	public static final int Theme_FullScreen = 0x7f0a0002;
	public static final int Theme_NoTitle = 0x7f0a0000;
	public static final int Theme_NoTitle_FullScreen = 0x7f0a0001;
	public static final int dialog = 0x7f0a000a;
	public static final int loading = 0x7f0a000d;
}
