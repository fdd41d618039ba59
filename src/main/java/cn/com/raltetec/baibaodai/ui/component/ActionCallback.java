/*
 * Callback interface with one no-argument, no-result method, onEvent.
 */
package cn.com.raltetec.baibaodai.ui.component;

public interface ActionCallback {
	public void onEvent();
}
