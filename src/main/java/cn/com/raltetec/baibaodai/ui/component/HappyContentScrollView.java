/*
 * Pages horizontally through a LinearLayout. onLayout places child i at x = i * width, filling the
 * view, and records the largest scroll offset. Every touch goes straight to onTouchEvent, which
 * feeds a GestureDetector built on HappyContentScrollGestureListener. On up or cancel, overscroll
 * springs back to either end; otherwise, unless mScrollLocked is set, the view snaps to the
 * nearest page. scrollToPage starts the Scroller and computeScroll applies its frames.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.com.raltetec.baibaodai.ui.callback.PageChangeListener;
import cn.com.raltetec.baibaodai.ui.callback.Scrollable;

/**
 * Horizontally paged LinearLayout; each child fills one page.
 *
 */

public class HappyContentScrollView extends LinearLayout {

	Context mContext;

	private Scroller mScroller;

	private GestureDetector mGestureDetector;

	int mCurrentPage;

	int mMaxScrollX;

	Scrollable mScrollable;

	boolean mScrollLocked = false;

	private PageChangeListener mPageListener;

	public HappyContentScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		mScroller = new Scroller(mContext);
		mGestureDetector = new GestureDetector(new HappyContentScrollGestureListener(
				this));
	}

	final void scrollToPage(int which) {

		// Focus is cleared from the page being left, so the old page's child does not keep it.
		if (getFocusedChild() != null
				&& which != mCurrentPage
				&& getFocusedChild() == getChildAt(mCurrentPage)) {
			getFocusedChild().clearFocus();
		}

		mCurrentPage = which;
		// Example: width 480, page 2 and scrollX 700 give a delta of 260 and a duration of 520 ms
		// (2 ms per pixel).
		final int delta = getWidth() * mCurrentPage - getScrollX();
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();

		// The listener is told on every call, even when the page is unchanged.
		if(mPageListener != null) {
			mPageListener.onPageChanged(which);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Children never receive touches through dispatch; every event goes to this view's gesture
		// handling.
		return onTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {

			final View child = getChildAt(i);
			// Each layout forces every child visible, focusable and clickable.
			child.setVisibility(View.VISIBLE);
			child.setFocusable(true);
			child.setClickable(true);

			child.measure(right - left, bottom - top);
			child.layout(getWidth() * i + 0, 0, (i + 1) * getWidth(),
					getHeight());
		}

		// With no children this becomes -getWidth().
		mMaxScrollX = (childCount - 1) * getWidth();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mGestureDetector.onTouchEvent(event);

		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Overscroll past either end springs back at 2 ms per pixel.
			if (getScrollX() < 0) {
				mScroller.startScroll(getScrollX(), 0, 0 - getScrollX(), 0,
						Math.abs(0 - getScrollX()) * 2);
				invalidate();
			} else if (getScrollX() > mMaxScrollX) {
				mScroller.startScroll(getScrollX(), 0, mMaxScrollX
						- getScrollX(), 0, Math.abs(getScrollX() - mMaxScrollX) * 2);
				invalidate();
			} else if(!mScrollLocked) {
				// Rounds to the nearest page: with width 480, scrollX 700 gives 940 / 480 = 1,
				// while 730 gives 970 / 480 = 2.
				scrollToPage((getScrollX() + getWidth() / 2) / getWidth());
			}
		}

		return true;
	}

}
