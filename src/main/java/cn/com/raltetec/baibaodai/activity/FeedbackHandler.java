/*
 * Handler for the feedback submit result. For the feedbackRequest message, arg1 of 1 shows a
 * thanks toast and finishes the activity; any other arg1 shows a failure toast and keeps the
 * screen open.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.config.AppConstants;

final class FeedbackHandler extends Handler {
	final FeedbackActivity activity;
	FeedbackHandler(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if(msg.what==AppConstants.feedbackRequest) {
			if(msg.arg1==1) {
				Toast.makeText(activity, "提交成功，谢谢您的宝贵意见！", Toast.LENGTH_SHORT).show();
				activity.finish();
			}else{
				Toast.makeText(activity, "提交失败，请重新提交！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
