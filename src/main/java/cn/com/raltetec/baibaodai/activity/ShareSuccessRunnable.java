package cn.com.raltetec.baibaodai.activity;

import android.widget.Toast;

/**
 * Success toast posted from ShareRequestListener.onComplete.
 */
final class ShareSuccessRunnable implements Runnable {
	final ShareRequestListener listener;

	ShareSuccessRunnable(ShareRequestListener lis) {
		listener = lis;
	}

	public final void run() {
		Toast.makeText(listener.activity, 2131296267,
				Toast.LENGTH_SHORT).show();
	}
}
