/*
 * Sends an up or down vote for one item to the server, writes the raw reply to the file log and
 * parses it. The listener gets result 1 and the updated article when the reply code is 0, and -1
 * otherwise.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.net.ApiClient;
import cn.com.raltetec.baibaodai.net.FileLogger;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.ContentStatsHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;

public final class DiggTask extends BaseTask {

	public DiggTask(Context context, Request request) {
		super(context, request);
	}

	@Override
	public void run() {
		HttpResult response = new HttpResult();
		ContentStatsHandler result = new ContentStatsHandler();
		try {
			// The item id comes in request.extra as an Integer. A null or non-Integer value
			// throws, and the catch below reports that as -1.
			int itemId = (Integer) request.extra;
			int mode = 0;
			// request.url carries the vote direction: "top" sends mode 1, and any other value,
			// null included, sends mode 0.
			if ("top".equals(request.url)) {
				mode = 1;
			}
			response = ApiClient.submitDigg(context, itemId, mode);
			if (response.getData() != null) {
				// The raw body is logged only when present, decoded with the platform default
				// charset.
				FileLogger.log("submitDigg response:" + new String(response.getData()));
			}
			XmlParser.parse(result, response.getData());
			// A nonzero code, like an exception, reports -1.
			if (result.result.code == 0) {
				request.payload = result.article;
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
