/*
 * Polls the server for push data, writes the raw reply to the file log and parses it. It passes on
 * the notification message, the pushed content, the intro text and a list of ids to delete, packed
 * in a Bundle.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;
import android.os.Bundle;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.net.ApiClient;
import cn.com.raltetec.baibaodai.net.FileLogger;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.PushHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;

public final class PollTask extends BaseTask {

	public PollTask(Context context, Request request) {
		super(context, request);
	}

	@Override
	public void run() {
		HttpResult response = new HttpResult();
		try {
			response = ApiClient.getPoll(context);
			if (response.getData() != null) {
				FileLogger.log("getPoll response:" + new String(response.getData()));
			}
			PushHandler pushResult = new PushHandler();
			XmlParser.parse(pushResult, response.getData());
			// These four keys are what the listener reads: notifymsg, happySort, intro and
			// deleteIds.
			Bundle dataBundle = new Bundle();
			dataBundle.putString("notifymsg", pushResult.notifyMessage);
			dataBundle.putSerializable("happySort", pushResult.pushContent);
			dataBundle.putString("intro", pushResult.intro);
			dataBundle.putStringArrayList("deleteIds", pushResult.deleteIds);
			request.payload = dataBundle;
			request.result = 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is called after the try, so it runs on failure too. On that path this
		// method sets neither payload nor result.
		request.listener.onResult(request);
	}

}
