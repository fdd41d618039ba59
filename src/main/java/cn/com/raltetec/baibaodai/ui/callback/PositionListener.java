/*
 * Single-method callback that passes one int position to its implementer.
 */
package cn.com.raltetec.baibaodai.ui.callback;

public interface PositionListener {

	public void onPositionChanged(int position);
}
