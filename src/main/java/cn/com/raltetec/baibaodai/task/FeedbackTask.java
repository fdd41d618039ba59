/*
 * Submits a user comment to the server and parses the reply. The listener gets result 1 when the
 * reply code is 0, and -1 for any other code or any exception. No payload is set on any path.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.net.ApiClient;
import cn.com.raltetec.baibaodai.net.FileLogger;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.ResultHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;

public final class FeedbackTask  extends BaseTask {

	public FeedbackTask(Context context, Request request) {
		super(context, request);
	}

	@Override
	public void run() {
		HttpResult response = new HttpResult();
		ResultHandler result = new ResultHandler();
		try {
			// Request fields are reused as arguments: extra holds the comment text, url holds the
			// user name and retryCount holds the comment type.
			String content = (String) request.extra;
			String username = request.url;
			int type = request.retryCount;
			response = ApiClient.submitComment(context, content, username, type);
			if (response.getData() != null) {
				// The raw reply is decoded with the default charset and goes to the file log only.
				FileLogger.log("submitFeedback response:" + new String(response.getData()));
			}
			XmlParser.parse(result, response.getData());
			if (result.result.code == 0) {
				request.result = 1;
				request.listener.onResult(request);
			} else {
				request.result = -1;
				request.listener.onResult(request);
			}
		} catch (Exception e) {
			e.printStackTrace();
			request.result = -1;
			request.listener.onResult(request);
		}
	}

}
