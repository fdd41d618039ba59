package cn.com.raltetec.baibaodai.activity;

/**
 * Identifiers for XML resources, type byte 0x05, which Resources.getXml opens as an
 * XmlResourceParser.
 */
public final class R$xml {
	/**
	 * 主页Widget
	 */
	public static final int widget_provider3 = 0x7f050000;
}
