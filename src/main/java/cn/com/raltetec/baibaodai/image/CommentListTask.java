/*
 * Fetches a comment list using the request's url and extra, parses the XML reply with
 * CommentListParser into this task's comments, and reports the outcome through the request's
 * listener on the pool thread. On success, payload carries the list of String[4] rows.
 */
package cn.com.raltetec.baibaodai.image;

import android.content.Context;

import cn.com.raltetec.baibaodai.net.ApiClient;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.ResultHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.task.BaseTask;

import java.util.ArrayList;

final class CommentListTask extends BaseTask {
	final TaskManager manager;
	/**
	 * Filled by CommentListParser during XmlParser.parse. Each entry is a String[4] holding id,
	 * txt, time and commentor.
	 */
	ArrayList comments = new ArrayList();

	CommentListTask(TaskManager taskManager, Context context, Request request) {
		super(context, request);
		this.manager = taskManager;
	}

	public void run() {
		HttpResult httpResult = new HttpResult();
		ResultHandler handler = new CommentListParser(this);
		try {
			// extra must be a String. Anything else throws ClassCastException and ends in the -1
			// branch of the catch.
			String requestPayload = (String) this.request.extra;
			String textString = this.request.url;
			httpResult = ApiClient.getCommentList(this.context, textString,
					requestPayload);
			byte[] bytes = httpResult.getData();
			XmlParser.parse(handler, bytes);
			// Code 0 in the parsed reply means success: result becomes 1 and payload becomes the
			// comments. Any other code, or any exception, sets result to -1 and leaves payload as
			// it was. The listener is called once in each case.
			if(handler.result.code == 0) {
				this.request.result = 1;
				this.request.payload = this.comments;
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
