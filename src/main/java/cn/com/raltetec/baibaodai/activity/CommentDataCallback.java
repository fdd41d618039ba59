/*
 * Receives the finished comment request, ends the activity's loading state and posts the request
 * payload to a CommentMessageHandler, which passes it on to CommentActivity.showComments.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;

final class CommentDataCallback implements ResultCallback {
	final CommentActivity activity;
	private Handler handler;

	CommentDataCallback(CommentActivity activity) {
		this.activity = activity;
		handler = new CommentMessageHandler(this);
	}

	@Override
	public final void onResult(Request request) {
		CommentActivity.finishLoading(activity);
		// Posting through the handler moves the payload to the thread that built this callback,
		// where showComments then runs.
		Message message = new Message();
		message.obj = request.payload;
		handler.sendMessage(message);
	}
}
