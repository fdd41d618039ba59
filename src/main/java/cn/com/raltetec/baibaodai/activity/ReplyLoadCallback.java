/*
 * Hands each loaded reply batch, the request's payload, to a ReplyHandler so the views update on
 * its thread.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;

final class ReplyLoadCallback implements ResultCallback {
	final HappyContentPagerAdapter owner;
	private Handler handler;
	ReplyLoadCallback(final HappyContentPagerAdapter owner,TextView titleView,LinearLayout comments,View scrollView) {
		this.owner = owner;
		// The no-argument Handler binds to the constructing thread's looper, so this object must
		// be built on a looper thread such as the UI thread.
		handler=new ReplyHandler(this,titleView,comments,scrollView);
	}

	@Override
	public void onResult(Request request) {
		Message msg = new Message();
		// ReplyHandler casts this payload to ArrayList<String[]>.
		msg.obj = request.payload;
		handler.sendMessage(msg);
	}
	

}
