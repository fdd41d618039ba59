/*
 * Gesture listener that drags and pages an ImageGalleryView horizontally. onScroll moves the view
 * by the finger's distance, halved while the offset lies outside 0 to maxScrollX, and onFling
 * moves currentPage one step and calls scrollToPage. onDown clears snapDisabled and a
 * page-changing fling sets it. Every callback returns false.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class ImageGalleryGestureListener implements GestureDetector.OnGestureListener{
	
	final ImageGalleryView galleryView;
	
	ImageGalleryGestureListener(ImageGalleryView galleryView)
	{
		this.galleryView = galleryView;
	}
	
	/* (non-Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onDown(android.view.MotionEvent)
	 */
	@Override
	public final boolean onDown(MotionEvent event)
	{
		galleryView.snapDisabled = false;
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
		// A fling must be strictly faster than the system minimum fling velocity. No page step
		// happens going back from page 0 or going forward from the last child.
		if (Math.abs(velocityX) > ViewConfiguration.get(galleryView.context).getScaledMinimumFlingVelocity()) {
			// 快速滑动时翻到前一页或后一页

			if (velocityX > 0 && galleryView.currentPage > 0) {
				galleryView.snapDisabled = true;
				// The prefix operator writes the new page into currentPage before scrollToPage
				// receives it.
				galleryView.scrollToPage(--galleryView.currentPage);
			} else if (velocityX < 0 && galleryView.currentPage < galleryView.getChildCount() - 1) {
				galleryView.snapDisabled = true;
				galleryView.scrollToPage(++galleryView.currentPage);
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
		// 滑动范围限制，最大可滑动距离为整个scrollView的距离
		if (galleryView.getScrollX() > galleryView.maxScrollX || galleryView.getScrollX() < 0) {
			// 超出范围后实现回弹效果，即对实际的滚动值进行二分缩减
			galleryView.scrollBy((int) distanceX >> 1, 0);
		}
		// 正常滚动
		else {
			// In range the full distance applies. Out of range the float is cast before the shift,
			// so 9 becomes 4 and -9 becomes -5.
			galleryView.scrollBy((int) distanceX, 0);
		}
		return false;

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
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}


}
