/*
 * Receives the result of the asynchronous weibo send. Success and error are each passed to the UI
 * thread as runnables that show toasts.
 */
package cn.com.raltetec.baibaodai.activity;

import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.WeiboException;

import java.io.IOException;

final class ShareRequestListener implements AsyncWeiboRunner.RequestListener {
	final SinaWeiboShareActivity activity;

	ShareRequestListener(SinaWeiboShareActivity a) {
		activity = a;
	}

	/**
	 * Posts the success toast and then finishes the share activity, so the screen closes only
	 * after a successful send.
	 */
	public final void onComplete(String response) {
		activity.runOnUiThread(new ShareSuccessRunnable(this));
		activity.finish();
	}

	public final void onIOException(IOException e) {
	}

	/**
	 * The activity stays open on error, so the user can retry.
	 */
	public final void onError(WeiboException e) {
		activity.runOnUiThread(new ShareErrorRunnable(this, e));
	}
}
