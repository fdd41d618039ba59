/*
 * Shows the image viewer's zoom buttons whenever it gets any message.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

final class ViewImageHandler extends Handler {
	final ViewImageActivity activity;

	ViewImageHandler(ViewImageActivity a) {
		activity = a;
	}

	public final void handleMessage(Message msg) {
		// msg.what is not checked, so any message posted here makes the zoom controls visible.
		activity.zoomController.setVisible(true);
	}
}
