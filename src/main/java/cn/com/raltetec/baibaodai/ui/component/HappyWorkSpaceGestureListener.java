/*
 * Gesture listener that drags and pages a HappyWorkSpace horizontally, or hands the gesture to a
 * child view. onScroll sets scrollStarted once this view starts moving, or sets leftToChild when a
 * move before that is not horizontal enough; neither flag is cleared in this listener. onFling
 * pages only while scrollStarted is set, stepping currentScreen by one and calling snapToPage.
 * onDown clears snapDisabled, which a page-changing fling sets again.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class HappyWorkSpaceGestureListener implements GestureDetector.OnGestureListener{
	
	final HappyWorkSpace workSpace;
	
	HappyWorkSpaceGestureListener(HappyWorkSpace workSpace)
	{
		this.workSpace = workSpace;
	}
	
	@Override
	public final boolean onDown(MotionEvent event)
	{
		workSpace.snapDisabled = false;
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent motionevent1, MotionEvent motionevent2, float velocityX, float velocityY)
	{
		// Flings count only while scrollStarted is set, and here a velocity equal to the system
		// minimum already qualifies.
		if (workSpace.scrollStarted && Math.abs(velocityX) >= ViewConfiguration.get(workSpace.context).getScaledMinimumFlingVelocity()) {
			// 快速滑动时翻到前一页或后一页
			if (velocityX > 0 && workSpace.currentScreen > 0) {
				// currentScreen is changed before snapToPage reads it.
				workSpace.snapDisabled = true;
				workSpace.snapToPage(--workSpace.currentScreen,true);
			} else if (velocityX < 0 && workSpace.currentScreen < workSpace.getChildCount() - 1) {
				workSpace.snapDisabled = true;
				workSpace.snapToPage(++workSpace.currentScreen,true);
			}
			else if(workSpace.currentScreen == 0){
				Log.e("info", "mCurAdIndex==0 min");
				if(workSpace.touchCallback != null){
				}
			}
			else if(workSpace.currentScreen == workSpace.getChildCount() - 1){
				Log.e("info", "getChildCount-1 max");
				if(workSpace.touchCallback != null){
				}
			}
		}
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent arg0) {
		
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// 滑动范围限制，最大可滑动距离为整个scrollView的距离
		if ((!workSpace.leftToChild && workSpace.getScrollX() > workSpace.maxScrollX) || workSpace.getScrollX() < 0) {
			// 超出范围后实现回弹效果，即对实际的滚动值进行二分缩减
			workSpace.scrollStarted = true;
			// Outside 0 to maxScrollX the view follows at half the distance; a scrollX below 0
			// takes this branch even after leftToChild is set.
			workSpace.scrollBy((int) distanceX >> 1, 0);
		}
		// 当手指滑动的水平距离大于垂直滑动距离的1.5倍时，本View滚动
		else if (!workSpace.leftToChild && workSpace.getScrollX() <= workSpace.maxScrollX && workSpace.getScrollX() >= 0 && Math.abs(distanceX) > Math.abs(distanceY) * 1.5f) {
			// Horizontal enough means distanceX above 1.5 times distanceY: 16 against 10 scrolls,
			// while 15 against 10 does not.
			workSpace.scrollStarted = true;
			workSpace.scrollBy((int) distanceX, 0);
			if (workSpace.scrollCallback != null&&workSpace.getScrollX()<workSpace.maxScrollX&&workSpace.getScrollX()>0) {
			}
		} else if (workSpace.scrollStarted && workSpace.getScrollX() <= workSpace.maxScrollX && workSpace.getScrollX() >= 0) {
			// Once scrolling has started, the ratio no longer matters while the offset stays in
			// range.
			workSpace.scrollStarted = true;
			workSpace.scrollBy((int) distanceX, 0);
			if (workSpace.scrollCallback != null&&workSpace.getScrollX()<workSpace.maxScrollX&&workSpace.getScrollX()>0) {
			}
		} else if (!workSpace.scrollStarted) {
			// Chosen only before this view has scrolled. After that, of the branches above only a
			// scrollX below 0 can move the view.
			workSpace.leftToChild = true;
		}
		return true;
	}

	@Override
	public final void onShowPress(MotionEvent arg0) {
		
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}


}
