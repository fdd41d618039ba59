/*
 * When the finger lifts, and only if the content view and listener exist, this schedules message 1
 * on the scroll handler 200 ms later. Returning false lets the view handle the touch too.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.MotionEvent;
import android.view.View;

final class LazyScrollTouchListener implements View.OnTouchListener {

	final LazyScrollView scrollView;
	
	LazyScrollTouchListener(LazyScrollView scrollView)
	{
		this.scrollView = scrollView;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (scrollView.contentView != null && scrollView.scrollListener != null) {
				scrollView.scrollHandler.sendMessageDelayed(scrollView.scrollHandler.obtainMessage(1), 200);
			}
			break;
		default:
			break;
		}
		return false;
	}

}
