/*
 * Handler for a HomeAppDragGridView drag. Message 0 hides the adapter item at draggedIndex, and
 * message 1 starts a 300 ms animation that scales dragView to double size; other what values do
 * nothing.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import cn.com.raltetec.baibaodai.ui.adapter.ItemListAdapter;

final class HomeAppDragGridHandler extends Handler {

	final HomeAppDragGridView gridView;
	
	HomeAppDragGridHandler(HomeAppDragGridView gridView)
	{
		this.gridView = gridView;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// The adapter must be an ItemListAdapter, or the cast throws ClassCastException.
		if (msg.what == 0) {
			((ItemListAdapter) gridView.getAdapter()).setHiddenPosition(gridView.draggedIndex);// 拖拽项隐藏消失
		} else if (msg.what == 1) {
			// 拖动项目漂浮放大动画
			ScaleAnimation upscaleAnimation = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
			// Pivoted relative to itself, the view doubles about its bottom centre.
			// fillAfter keeps it at double size.
			upscaleAnimation.setDuration(300);
			upscaleAnimation.setFillAfter(true);
			gridView.dragView.startAnimation(upscaleAnimation);
		}
	}
}
