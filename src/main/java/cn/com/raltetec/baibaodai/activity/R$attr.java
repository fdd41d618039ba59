/*
 * Identifiers for custom view attributes. The R$styleable scroll array holds these same ids in
 * numeric order, so a styleable index matches the low entry digits. For example, textColor
 * 0x7f010004 sits at index 4 even though it is listed after textBgSize here.
 */
package cn.com.raltetec.baibaodai.activity;

public final class R$attr {
	public static final int clickEnable = 0x7f010000;
	public static final int isHorizontal = 0x7f010001;
	public static final int speed = 0x7f010002;
	public static final int text = 0x7f010003;
	public static final int textBgColor = 0x7f010005;
	public static final int textBgSize = 0x7f010007;
	public static final int textColor = 0x7f010004;
	public static final int textSize = 0x7f010006;
	public static final int times = 0x7f010008;
}
