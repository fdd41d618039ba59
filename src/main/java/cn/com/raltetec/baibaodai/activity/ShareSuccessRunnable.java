/*
 * Shows the "sent" toast. ShareRequestListener.onComplete posts it with runOnUiThread.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;

final class ShareSuccessRunnable implements Runnable {
	final ShareRequestListener listener;

	ShareSuccessRunnable(ShareRequestListener lis) {
		listener = lis;
	}

	public final void run() {
		Toast.makeText(listener.activity, R.string.send_sucess,
				Toast.LENGTH_SHORT).show();
	}
}
