/*
 * Reports a failed weibo share on the UI thread: it lets the activity handle the error, then shows
 * a short toast built from the failure text and the error message.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.Toast;

import com.weibo.net.WeiboException;

import cn.com.raltetec.baibaodai.R;

final class ShareErrorRunnable implements Runnable {
	final ShareRequestListener listener;

	private final WeiboException error;

	ShareErrorRunnable(ShareRequestListener lis, WeiboException e) {
		listener = lis;
		error = e;
	}

	public final void run() {
		// handleError runs before the toast, so the activity deals with the error first.
		SinaWeiboShareActivity.handleError(listener.activity, error);
		// The toast reads send_failed + ":" + the message, e.g. a message "timeout" gives
		// "<send_failed text>:timeout".
		Toast.makeText(
				listener.activity,
				String.format(listener.activity
						.getString(R.string.send_failed) + ":%s",
						new Object[] { error.getMessage() }),
				Toast.LENGTH_SHORT).show();
	}
}
