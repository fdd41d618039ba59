/*
 * Mutable holder for a label, row, column, span count and page index.
 */
package cn.com.raltetec.baibaodai.image.layout;

public final class SlotInfo {
	
	public String label;
	
	public int rowIndex;//行号
	public int columnIndex;//列号
	public int spanCount;
	/**
	 * 分页索引
	 */
	public int pageIndex;
	
}
