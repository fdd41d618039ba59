package cn.com.raltetec.baibaodai.ui.component;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/*
 * Gesture listener that scrolls and snaps the pages of a TutorialsScrollView
 */
final class TutorialsGestureListener implements GestureDetector.OnGestureListener {

	final TutorialsScrollView scrollView;
	
	TutorialsGestureListener(TutorialsScrollView sc) {
		this.scrollView = sc;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		// A new touch clears snapDisabled. A fling sets it again only when it actually changes page.
		scrollView.snapDisabled = false;
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		// Snap to the neighbouring page
		if (Math.abs(velocityX) > ViewConfiguration.get(scrollView.context).getScaledMinimumFlingVelocity()) {
			// Positive velocityX means the finger moved right, which goes to the previous page.
			if (velocityX > 0) {
				if (scrollView.currentPage > 0) {
					scrollView.snapDisabled = true;
					// currentPage is updated before scrollToPage receives it.
					scrollView.scrollToPage(--scrollView.currentPage);
				}
			} else if (velocityX < 0) {
				if (scrollView.currentPage < scrollView.getChildCount() - 1) {
					scrollView.snapDisabled = true;
					scrollView.scrollToPage(++scrollView.currentPage);
				}
			}
		}
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2 ,
			float distanceX, float distanceY) {
		// Slow down scrolling outside of the bounds
		if (scrollView.getScrollX() <= scrollView.maxScrollX
				&& scrollView.getScrollX() >= 0) {
			scrollView.scrollBy((int) distanceX, 0);
		} else {
			// Outside 0..maxScrollX the drag moves at half speed. The shift rounds toward negative
			// infinity, so -5 becomes -3.
			scrollView.scrollBy(((int) distanceX) >> 1, 0);
		}
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
}
