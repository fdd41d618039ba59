/*
 * Reacts on the handler's thread to commentSubmitRequest messages. An arg1 of 1 shows a success
 * toast and finishes CommentActivity, while any other arg1 shows a failure toast and keeps the
 * screen open for another try. Messages with other what codes are ignored.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.config.AppConstants;

/**
 * Handle comment submit
 * 
 */
final class CommentSubmitHandler extends Handler {

	final CommentActivity activity;

	CommentSubmitHandler(CommentActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == AppConstants.commentSubmitRequest) {
			if (msg.arg1 == 1) {
				Toast.makeText(activity, "评论提交成功！", Toast.LENGTH_SHORT).show();
				// Callers with isHtml "1" get no result code 100.
				if (!"1".equals(activity.isHtml)) {
					activity.setResult(100);
				}
				activity.finish();
			} else {
				Toast.makeText(activity, "提交失败，请重新提交！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
