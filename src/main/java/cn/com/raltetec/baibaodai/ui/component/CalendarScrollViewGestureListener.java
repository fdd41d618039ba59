/*
 * Gesture listener that lets a CalendarScrollView decide, during a drag, whether to take the touch
 * stream itself or leave it to a child. onScroll compares the view's scroll offset with
 * ScreenUtil.screenWidth, reads the view's mTouchHandled and mInterceptActive flags, and calls
 * interceptTouch or leaveTouchToChild without changing those flags here. onScroll always returns
 * true, while onDown, onFling and onSingleTapUp return false.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import cn.com.raltetec.baibaodai.config.ScreenUtil;

final class CalendarScrollViewGestureListener implements GestureDetector.OnGestureListener {
	
	final CalendarScrollView calendarView;
	
	CalendarScrollViewGestureListener(CalendarScrollView calendarView)
	{
		this.calendarView = calendarView;
	}
	
	
	/* (non-Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onDown(android.view.MotionEvent)
	 */
	@Override
	public final boolean onDown(MotionEvent event)
	{
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
	 */

	/**
	 * 
	 * @param motionevent1
	 *            开始触摸点信息
	 * @param motionevent2
	 *            移动后的触摸点信息
	 * @param velocityX
	 *            手指水平移动速度
	 * @param velocityY
	 *            手指垂直移动速度
	 */
	@Override
	public final boolean onFling(MotionEvent motionevent1, MotionEvent motionevent2, float velocityX, float velocityY)
	{
		// A fling needs intercepting active, a non-null mSelectable and a horizontal speed of at
		// least the system minimum fling velocity.
		if (calendarView.mInterceptActive && calendarView.mSelectable != null
				&& Math.abs(velocityX) >= ViewConfiguration.get(calendarView.mContext).getScaledMinimumFlingVelocity()) {
		if (velocityX > 0) {
		} else if (velocityX < 0) {
		}
	}
		
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onLongPress(android.view.MotionEvent)
	 */
	@Override
	public final void onLongPress(MotionEvent arg0) {
		
	}

	/* (non-Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onScroll(android.view.MotionEvent, android.view.MotionEvent, float, float)
	 */
	@Override
	public final boolean onScroll(MotionEvent motionevent1, MotionEvent motionevent2, float distanceX, float distanceY) {
		// 滑动超出范围
		if ((!calendarView.mTouchHandled && calendarView.getScrollX() > ScreenUtil.screenWidth)
				|| calendarView.getScrollX() < 0) {
			// Beyond the screen width before the touch is handled, or left of 0 at any time, the
			// view takes the touch.
			calendarView.interceptTouch();
		}
		// 当手指滑动的水平距离是垂直滑动距离的两倍时
		else if (!calendarView.mTouchHandled && calendarView.getScrollX() <= ScreenUtil.screenWidth
				&& calendarView.getScrollX() >= 0 && Math.abs(distanceX) > Math.abs(distanceY) * 2) {

			// In range the move must be mostly horizontal: distanceX 30 with distanceY 10 passes
			// because 30 > 20, while 15 with 10 does not.
			calendarView.interceptTouch();
		} else if (calendarView.mInterceptActive && calendarView.getScrollX() <= ScreenUtil.screenWidth
				&& calendarView.getScrollX() >= 0) {
			calendarView.interceptTouch();
		} else if (!calendarView.mInterceptActive) {
			// Reached only while intercepting is inactive. If intercepting is active but the
			// offset is past the screen width on a handled touch, nothing is called.
			calendarView.leaveTouchToChild();
		}
		return true;

	}

	/* (non-Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onShowPress(android.view.MotionEvent)
	 */
	@Override
	public final void onShowPress(MotionEvent arg0) {
		
	}

	/* (non-Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onSingleTapUp(android.view.MotionEvent)
	 */
	@Override
	public final boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}


}
