/*
 * DragGridView calls onEdgeReached while the dragged image stays past the right edge.
 */
package cn.com.raltetec.baibaodai.ui.callback;

/**
 *  the interface called when a dragged item has been held at the screen edge
 *
 */
public interface EdgeListener {

	public void onEdgeReached();
}
