/*
 * Shows the zoom buttons on every touch of the image.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.MotionEvent;
import android.view.View;

final class ViewImageTouchListener implements View.OnTouchListener {
	final ViewImageActivity activity;

	ViewImageTouchListener(ViewImageActivity a) {
		activity = a;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		activity.zoomController.setVisible(true);
		// Returning false leaves the event unconsumed, so the view still handles the touch.
		return false;
	}
}
