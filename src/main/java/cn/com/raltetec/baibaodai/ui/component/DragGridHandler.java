package cn.com.raltetec.baibaodai.ui.component;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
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
			ScaleAnimation upscaleAnimation = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
			// Pivoted relative to itself, the image doubles about its bottom centre.
			// fillAfter keeps it at double size.
			upscaleAnimation.setDuration(300);
			upscaleAnimation.setFillAfter(true);
			gridView.mDragImage.startAnimation(upscaleAnimation);
		}
	}
}
