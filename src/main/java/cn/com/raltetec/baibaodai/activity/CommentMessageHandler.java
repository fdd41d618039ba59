/*
 * Forwards each message, on the looper of the thread that created it, to
 * CommentActivity.showComments for the callback's activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

final class CommentMessageHandler extends Handler {
	final CommentDataCallback callback;

	CommentMessageHandler(CommentDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void handleMessage(Message message) {
		CommentActivity.showComments(callback.activity, message);
	}
}
