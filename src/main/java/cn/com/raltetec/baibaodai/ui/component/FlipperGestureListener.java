/*
 * Gesture listener that decides, on each scroll step, whether an ActivityGroupViewFlipper
 * intercepts the current touch. On a fast enough horizontal fling it also moves the flipper's
 * mAnchorIndex by one. It reads the flipper's scroll position and writes only mInterceptActive,
 * mTouchHandled and mAnchorIndex. It never scrolls the view itself.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import cn.com.raltetec.baibaodai.config.ScreenUtil;

/*
 * Gesture listener of ActivityGroupViewFlipper
 */
final class FlipperGestureListener implements GestureDetector.OnGestureListener {
	
	final ActivityGroupViewFlipper flipper;
	
	FlipperGestureListener(ActivityGroupViewFlipper flipper) {
		this.flipper = flipper;
		
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Trigger for fling movement
		if(flipper.mInterceptActive && flipper.mSelectable != null 
				&& Math.abs(velocityX) >= ViewConfiguration.get(flipper.mContext).getScaledMinimumFlingVelocity()) {
			// A rightward fling (positive velocity) steps back and a leftward one steps forward,
			// kept within 0 to mStartIndex-1. For example, with mStartIndex 3 the index stays
			// between 0 and 2.
			if(velocityX > 0 && flipper.mAnchorIndex > 0) {
				flipper.mAnchorIndex--;
			}
			else if(velocityX < 0 && flipper.mAnchorIndex < flipper.mStartIndex-1) {
				flipper.mAnchorIndex++;
			}
		}
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		
	}

	/**
	 * By operator precedence, a negative scroll position turns interception on even when
	 * mTouchHandled is set. The second branch needs the horizontal distance to exceed twice the
	 * vertical one: dx 30 with dy 10 qualifies, dx 20 with dy 10 does not.
	 */
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		// Intercept scrolling outside of the bounds
		if(!flipper.mTouchHandled && flipper.getScrollX() > ScreenUtil.screenWidth
				|| flipper.getScrollX() < 0) {
			flipper.mInterceptActive = true;
		}
		else if(!flipper.mTouchHandled && flipper.getScrollX() <= ScreenUtil.screenWidth
				&& flipper.getScrollX() >= 0 && Math.abs(distanceX) > Math.abs(distanceY)*2) {
			// Only intercept particularly horizontally
			flipper.mInterceptActive = true;
		}
		else if(flipper.mInterceptActive && flipper.getScrollX() <= ScreenUtil.screenWidth
				&& flipper.getScrollX() >= 0) {
			// Continue intercepting after intercept begun
			flipper.mInterceptActive = true;
		}
		else if(!flipper.mInterceptActive){
			// Leave the touch to the child
			flipper.mTouchHandled = true;
		}
		// Every scroll step is reported as consumed, whichever branch ran.
		return true;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
		
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
}
