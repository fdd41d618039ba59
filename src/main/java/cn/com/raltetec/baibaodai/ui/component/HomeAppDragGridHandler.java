package cn.com.raltetec.baibaodai.ui.component;

import android.os.Handler;
import android.os.Message;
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
		// what 0 hides the item at draggedIndex. what 1 starts the lift animation on dragView.
		if (msg.what == 0) {
			((ItemListAdapter) gridView.getAdapter()).setHiddenPosition(gridView.draggedIndex);// 拖拽项隐藏消失
		} else if (msg.what == 1) {
			// 拖动项目漂浮放大动画
			ScaleAnimation mUpscaleAnimation = new ScaleAnimation(1, 2, 1, 2, 1, 0.5f, 1, 1.0f);
			// Pivot type 1 is RELATIVE_TO_SELF, so the view doubles about its bottom centre.
			// fillAfter keeps it at double size.
			mUpscaleAnimation.setDuration(300);
			mUpscaleAnimation.setFillAfter(true);
			gridView.dragView.startAnimation(mUpscaleAnimation);
		}
	}
}
