/*
 * Submits a comment reply built from the request's url and extra and parses the XML reply with a
 * plain ResultHandler. It reports success or failure through the request's listener on the pool
 * thread.
 */
package cn.com.raltetec.baibaodai.image;

import android.content.Context;

import cn.com.raltetec.baibaodai.net.ApiClient;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.ResultHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.task.BaseTask;

final class SubmitTask extends BaseTask {
	final TaskManager manager;

	SubmitTask(TaskManager taskManager, Context context,
			Request request) {
		super(context, request);
		this.manager = taskManager;
	}

	public void run() {
		HttpResult httpResult = new HttpResult();
		ResultHandler handler = new ResultHandler();
		try {
			// extra must be a String. It is passed before url here, the reverse of the order in
			// CommentListTask's getCommentList call.
			String requestPayload = (String) this.request.extra;
			String textString = this.request.url;
			httpResult = ApiClient.submitCommentReply(this.context,
					requestPayload, textString);
			byte[] bytes = httpResult.getData();
			XmlParser.parse(handler, bytes);
			// Only reply code 0 counts as success (result 1). Other codes and any exception give
			// -1. The listener is called once either way, and no payload is set.
			if(handler.result.code == 0) {
				this.request.result = 1;
				this.request.listener.onResult(this.request);
			} else {
				this.request.result = -1;
				this.request.listener.onResult(this.request);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.request.result = -1;
			this.request.listener.onResult(this.request);
		}
	}
}
