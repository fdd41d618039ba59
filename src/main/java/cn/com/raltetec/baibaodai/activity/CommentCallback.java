/*
 * Carries a comment-list result back to the views. onResult wraps the request's payload in a
 * message and posts it to a CommentLoadHandler built over the count label, the comment block and
 * the scroll view.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;

final class CommentCallback implements ResultCallback {
	final ContentPagerAdapter adapter;
	private Handler handler;

	CommentCallback(ContentPagerAdapter adapter, TextView commentCount,
			LinearLayout layout, View listView) {
		this.adapter = adapter;
		this.handler = new CommentLoadHandler(this, commentCount, layout,
				listView);
	}

	@Override
	public final void onResult(Request request) {
		Message msg = new Message();
		msg.obj = request.payload;
		// The handler was created on the constructing thread's looper, so the payload is handled
		// there whichever thread calls onResult.
		handler.sendMessage(msg);
	}
}
