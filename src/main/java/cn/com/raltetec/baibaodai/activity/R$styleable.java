package cn.com.raltetec.baibaodai.activity;

/** Attributes that can be used with a scroll.
       <p>Includes the following attributes:</p>
       <table>
      <tr><td><code>clickEnable</code></td><td></td></tr>
      <tr><td><code>isHorizontal</code></td><td></td></tr>
      <tr><td><code>speed</code></td><td></td></tr>
      <tr><td><code>text</code></td><td></td></tr>
      <tr><td><code>textBgColor</code></td><td></td></tr>
      <tr><td><code>textBgSize</code></td><td></td></tr>
      <tr><td><code>textColor</code></td><td></td></tr>
      <tr><td><code>textSize</code></td><td></td></tr>
      <tr><td><code>times</code></td><td></td></tr>
       </table>
       @see #scroll_clickEnable
       @see #scroll_isHorizontal
       @see #scroll_speed
       @see #scroll_text
       @see #scroll_textBgColor
       @see #scroll_textBgSize
       @see #scroll_textColor
       @see #scroll_textSize
       @see #scroll_times
     */
public final class R$styleable {
	/**
	 * Holds the R$attr ids in ascending order. Each scroll_ offset indexes this array, and the
	 * value at that index is the matching attr id: scroll[scroll_textBgColor] is scroll[5], which
	 * is 0x7f010005, R$attr.textBgColor. The offsets follow the ids, not their listing, so
	 * textColor is 4 although it is listed after textBgSize at 7. A TypedArray from
	 * obtainStyledAttributes uses this array's order, so reordering it without the offsets makes
	 * each read return another attribute.
	 */
	public static final int[] scroll = { 0x7f010000, 0x7f010001, 0x7f010002,
			0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008 };
	/**
	 * <p>
	 * This symbol is the offset where the clickEnable attribute's
	 * value can be found in the {@link #scroll} array.
	 */
	public static final int scroll_clickEnable = 0;
	/**
	 * <p>
	 * This symbol is the offset where the isHorizontal attribute's
	 * value can be found in the {@link #scroll} array.
	 */
	public static final int scroll_isHorizontal = 1;
	/**
	 * <p>
	 * This symbol is the offset where the speed attribute's value
	 * can be found in the {@link #scroll} array.
	 */
	public static final int scroll_speed = 2;
	/**
	 * <p>
	 * This symbol is the offset where the text attribute's value
	 * can be found in the {@link #scroll} array.
	 */
	public static final int scroll_text = 3;
	/**
	 * <p>
	 * This symbol is the offset where the textBgColor attribute's
	 * value can be found in the {@link #scroll} array.
	 */
	public static final int scroll_textBgColor = 5;
	/**
	 * <p>
	 * This symbol is the offset where the textBgSize attribute's
	 * value can be found in the {@link #scroll} array.
	 */
	public static final int scroll_textBgSize = 7;
	/**
	 * <p>
	 * This symbol is the offset where the textColor attribute's
	 * value can be found in the {@link #scroll} array.
	 */
	public static final int scroll_textColor = 4;
	/**
	 * <p>
	 * This symbol is the offset where the textSize attribute's
	 * value can be found in the {@link #scroll} array.
	 */
	public static final int scroll_textSize = 6;
	/**
	 * <p>
	 * This symbol is the offset where the times attribute's value
	 * can be found in the {@link #scroll} array.
	 */
	public static final int scroll_times = 8;
}
