package cn.com.raltetec.baibaodai.activity;

/**
 * Identifiers for raw resources, type byte 0x06, which Resources.openRawResource opens as an input
 * stream.
 */
public final class R$raw {
	public static final int a = 0x7f060000;
}
