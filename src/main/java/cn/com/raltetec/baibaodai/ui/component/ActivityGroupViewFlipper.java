/*
 * Routes touch events for a ViewFlipper in two modes, chosen by mInterceptActive. While it is
 * false, every event goes straight to the child at mChildIndex and then to onTouchEvent, which
 * feeds a GestureDetector built on FlipperGestureListener. Once it is true, that child is sent one
 * synthetic cancel and the flipper's normal ViewGroup dispatch takes over. An up, cancel or
 * outside event that reaches onTouchEvent resets all three touch flags for the next gesture. A
 * FlipperActionReceiver for the "Action.interceptTouchEvent" broadcast stays registered while the
 * view is in a window.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;
import android.widget.ViewFlipper;

import cn.com.raltetec.baibaodai.ui.callback.Selectable;

/**
 * 	如果　ViewFlipper　有　scroller　的话
 *
 */
public class ActivityGroupViewFlipper extends ViewFlipper {

	Context mContext;

	private Scroller mScroller;

	private GestureDetector mGestureDetector;

	/**
	 * Index of the child that receives touches directly and gets the cancel; an index at or beyond
	 * getChildCount() makes dispatch skip the child without error.
	 */
	public int mChildIndex;

	boolean mInterceptActive = false;

	/**
	 * When true, interception starts without sending the child a cancel.
	 */
	boolean mTouchHandled = false;

	/**
	 * Limits the synthetic cancel to one per gesture; it is cleared as soon as the cancel is sent.
	 */
	boolean mTouchAllowed = true;

	public int mAnchorIndex;

	public int mStartIndex;

	private FlipperActionReceiver mReceiver;

	Selectable mSelectable;

	public static boolean sInterceptEnabled = false;

	public ActivityGroupViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;

		mScroller = new Scroller(mContext);

		mGestureDetector = new GestureDetector(new FlipperGestureListener(this));

		// If registering fails, any receiver already assigned is unregistered and a fresh one is
		// registered; a second failure propagates out of the constructor.
		try {

			mReceiver = new FlipperActionReceiver(this);

			getContext().registerReceiver(mReceiver,
					new IntentFilter("Action.interceptTouchEvent"));

		} catch (Exception e) {

			if (mReceiver != null) {
				getContext().unregisterReceiver(mReceiver);
				mReceiver = null;
			}

			mReceiver = new FlipperActionReceiver(this);
			getContext().registerReceiver(mReceiver,
					new IntentFilter("Action.interceptTouchEvent"));
		}

	}

	// The receiver holds this view: it is released when the view leaves its window and registered
	// again when the view comes back.
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mReceiver == null) {
			mReceiver = new FlipperActionReceiver(this);
			getContext().registerReceiver(mReceiver,
					new IntentFilter("Action.interceptTouchEvent"));
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Nulling the receiver lets onAttachedToWindow register a new one on reattach; on the
		// first attach the constructor's receiver is still set, so it is not registered twice.
		getContext().unregisterReceiver(mReceiver);
		mReceiver = null;
	}

	/**
	 * Lets the current child receive the next cancel again, as the end of a touch does.
	 */
	final void allowCancel() {
		mTouchAllowed = true;
	}

	@Override
	public void computeScroll() {
		// Scrolls horizontally only while the scroller has an animation running, and asks for
		// another frame each time.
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
			// Exceptions thrown by the child are swallowed so the flipper keeps handling the
			// event.
			try {
				if (getChildCount() > mChildIndex) {
					View child = getChildAt(mChildIndex);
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
				if (getChildCount() > mChildIndex) {
					View child = getChildAt(mChildIndex);
					if (child != null) {
						child.dispatchTouchEvent(event);
					}
				}
			} catch (Exception e) {
				// do nothing.
			}
			// The child's result is ignored; onTouchEvent always returns true, so this view keeps
			// receiving the whole gesture.
			return onTouchEvent(event);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Every event reaches the detector, including the end events that reset the flags below.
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
