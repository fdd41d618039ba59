package cn.com.raltetec.baibaodai.activity;

import android.widget.Toast;

/**
 * Toast shown when a share is handed to sendHandler.
 */
final class ShareToastRunnable implements Runnable {
	final ShareClickListener listener;

	ShareToastRunnable(ShareClickListener lis) {
		listener = lis;
	}

	public final void run() {
		Toast.makeText(listener.activity, "正在分享", Toast.LENGTH_SHORT)
				.show();
	}
}
