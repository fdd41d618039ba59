/*
 * HappyContentScrollView calls onPageChanged with the target page on every scrollToPage.
 */
package cn.com.raltetec.baibaodai.ui.callback;

/**
 * 	the interface for change the page from listener
 *
 */
public interface PageChangeListener {

	public void onPageChanged(int page);
}
