/*
 * Listener for a HomeAppDragGridView restore animation, with the same steps as
 * HomeAppDragAnimationListener: animating goes true at the start, and at the end the container's
 * animation is cleared and message 0 is posted to the grid's handler.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class HomeAppDragRestoreAnimationListener implements Animation.AnimationListener {

	final HomeAppDragGridView gridView;
	
	 private final ViewGroup container;
	 private final int startIndex;
	 private final int endIndex;
	
	 HomeAppDragRestoreAnimationListener(HomeAppDragGridView gridView, ViewGroup container, int startIndex, int endIndex)
	 {
		 this.gridView = gridView;
	     
	     this.container = container;
	     this.startIndex = startIndex;
	     this.endIndex = endIndex;
	 }
	 
	 
	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */

	@Override
	public final void onAnimationEnd(Animation animation) {

		container.clearAnimation();

		// Sends what 0 to handler as a posted message instead of acting inside this
		// callback.
		gridView.handler.sendEmptyMessageDelayed(0, 0);
		// Only a start index equal to the end index lets animating fall back to false; other pairs
		// leave it true after the end.
		if (startIndex == endIndex) {
			gridView.animating = false;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		gridView.animating = true;
	}

}
