/*
 * Identifiers for string-array resources; sex_items is entry 0 although it is listed last, because
 * the names are listed alphabetically and not by id.
 */
package cn.com.raltetec.baibaodai.activity;

public final class R$array {
	public static final int hour = 0x7f070001;
	public static final int secondorminute = 0x7f070002;
	public static final int sex_items = 0x7f070000;
}
