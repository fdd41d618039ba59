/*
 * Animation listener for a DragGridView item move. It sets mAnimating when the animation starts;
 * at the end it clears the container's animation and posts message 0 to the grid's mHandler.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class DragGridAnimationListener implements Animation.AnimationListener {

	final DragGridView gridView;
	
	 private final ViewGroup container;
	 private final int startIndex;
	 private final int endIndex;
	
	 DragGridAnimationListener(DragGridView gridView, ViewGroup container, int startIndex, int endIndex)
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

		gridView.mHandler.sendEmptyMessageDelayed(0, 0);
		// mAnimating drops back to false only when the move's start and end indexes match;
		// otherwise it stays true after this animation ends.
		if (startIndex == endIndex) {
			gridView.mAnimating = false;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		gridView.mAnimating = true;
	}

}
