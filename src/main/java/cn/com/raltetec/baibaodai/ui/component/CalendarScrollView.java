/*
 * Gives a ViewFlipper the same two-mode touch routing, aimed at the child at mAnchorIndex and
 * feeding a GestureDetector built on CalendarScrollViewGestureListener. After interceptTouch, that
 * child gets one cancel and normal flipper dispatch follows, unless leaveTouchToChild was called
 * earlier in the gesture. The flags are reset only when an up, cancel or outside event reaches
 * onTouchEvent, so each gesture starts in direct-to-child mode.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;
import android.widget.ViewFlipper;

import cn.com.raltetec.baibaodai.ui.callback.Selectable;

/**
 * 如果　ViewFlipper 有 scroller 的话
 *
 *
 */
public class CalendarScrollView extends ViewFlipper {

	Context mContext;

	private Scroller mScroller;

	private GestureDetector mGestureDetector;

	boolean mInterceptActive = false;

	boolean mTouchHandled = false;

	/**
	 * Set to false once the cancel is sent, so later events in the same gesture do not repeat it.
	 */
	private boolean mTouchAllowed = true;

	/**
	 * Index of the child that gets touches directly and receives the cancel; out-of-range values
	 * make dispatch skip the child.
	 */
	public int mAnchorIndex;

	Selectable mSelectable;

	public static boolean sInterceptEnabled = false;

	public CalendarScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;

		mScroller = new Scroller(mContext);

		mGestureDetector = new GestureDetector(new CalendarScrollViewGestureListener(
				this));
	}

	/**
	 * Claims the touch: the current child gets one cancel and later events go through the
	 * flipper.
	 */
	final void interceptTouch() {
		mInterceptActive = true;
	}

	/**
	 * Leaves the rest of the touch to the child.
	 */
	final void leaveTouchToChild() {
		mTouchHandled = true;
	}

	@Override
	public void computeScroll() {
		// Applies the scroller's current x while an animation runs and keeps y at 0.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Once interception starts, the current child gets a single cancel event.
		if (mInterceptActive && !mTouchHandled && mTouchAllowed) {

			mTouchAllowed = false;

			MotionEvent ev = MotionEvent.obtain(event.getDownTime(),
					event.getEventTime(), MotionEvent.ACTION_CANCEL,
					event.getX(), event.getY(), event.getMetaState());
			// Errors from the child are swallowed so dispatch continues.
			try {
				if (getChildCount() > mAnchorIndex) {
					View child = getChildAt(mAnchorIndex);
					if (child != null) {
						child.dispatchTouchEvent(ev);
					}
				}
			} catch (Exception e) {
				// do nothing.
			}
		}

		if (mInterceptActive) {
			return super.dispatchTouchEvent(event);
		} else {
			try {
				if (getChildCount() > mAnchorIndex) {
					View child = getChildAt(mAnchorIndex);
					if (child != null) {
						child.dispatchTouchEvent(event);
					}
				}
			} catch (Exception e) {
				// do nothing.
			}
			// Whatever the child returns, this view takes the event and returns true so it stays
			// in the gesture.
			return onTouchEvent(event);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		mGestureDetector.onTouchEvent(event);

		if (event.getAction() == MotionEvent.ACTION_CANCEL
				|| event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {

			mInterceptActive = false;
			mTouchHandled = false;
			mTouchAllowed = true;
		}

		return true;
	}

}
