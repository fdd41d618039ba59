/*
 * WebView that goes back in history on a quick swipe right and forward on a quick swipe left. Each
 * swipe is measured from the press point to the lift point.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * @Description: 自定义的WebView，水平快速滑动时后退或前进。
 */
public final class SwipeWebView extends WebView {

	/**
	 * @Description: 手指按下后是否发生了超过10像素的移动
	 */
	private boolean moved = false;

	/**
	 * @Description: 手指触点按下的x坐标
	 */
	private float downX;
	
	/**
	 * @Description: 手指触点按下的y坐标
	 */
	private float downY;
	
	/**
	 * @Description: 滑动开始时手指的x坐标点
	 */
	float swipeStartX;
	
	/**
	 * @Description: 手指触点按下的时间点
	 */
	long startTime;
	 
	/**
	 * @param context
	 */
	public SwipeWebView(final Context context) {
		super(context);
	}

	/** Touch Event */
	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		// The WebView handles the event first, so scrolling and taps still work. Swipe checks run
		// only for a clickable view.
		boolean handled = super.onTouchEvent(event);
		if (!isClickable()) {
			return handled;
		}
		final int action = event.getAction();
		// 判断当前手势操作
		switch (action) {
		// 下压
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			
			swipeStartX = event.getX();
			startTime = event.getEventTime();
			moved = false;
			break;
		// 抬起
		case MotionEvent.ACTION_UP:
			float upX = event.getX();
			long endTime = event.getEventTime();
			float moveValueX = Math.abs(swipeStartX - upX);
			long movedTime = endTime - startTime;
			Log.i("Touch Event========", "Distance: "+moveValueX + "px Time: "+movedTime + "ms");
			// A swipe needs over 100 px and under 350 ms: pressing at x 50 and lifting at x 200
			// after 300 ms goes back.
			if (swipeStartX < upX && moveValueX > 100 && movedTime < 350 && canGoBack()) {
				goBack();
			}
			if (swipeStartX > upX && moveValueX > 100 && movedTime < 350 && canGoForward()) {
				goForward();
			}
			break;
		// 滑动
		case MotionEvent.ACTION_MOVE:
			if (moved || (Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10)) {
				moved = true;
			}
			break;
			
		default:
			break;
		}
		// Past the clickable check this is always true.
		return handled || isClickable();
	}
}
