package cn.com.raltetec.baibaodai.ui.component;

import android.os.Handler;
import android.os.Message;
import android.view.animation.ScaleAnimation;
import cn.com.raltetec.baibaodai.ui.adapter.DragGridAdapter;

final class DragGridHandler extends Handler {

	final DragGridView gridView;
	
	DragGridHandler(DragGridView gridView)
	{
		this.gridView = gridView;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// what 0 hides the item at mHoverPosition. what 1 starts the lift animation on mDragImage.
		if (msg.what == 0) {
			((DragGridAdapter) gridView.getAdapter()).setHiddenPosition(gridView.mHoverPosition);// 拖动view隐藏
		} else if (msg.what == 1) {
			// 拖动项目漂浮放大动画
			ScaleAnimation mUpscaleAnimation = new ScaleAnimation(1, 2, 1, 2, 1, 0.5f, 1, 1.0f);
			// Pivot type 1 is RELATIVE_TO_SELF, so the image doubles about its bottom centre.
			// fillAfter keeps it at double size.
			mUpscaleAnimation.setDuration(300);
			mUpscaleAnimation.setFillAfter(true);
			gridView.mDragImage.startAnimation(mUpscaleAnimation);
		}
	}
}
