/*
 * Reads the bundled yaoqian.xml and parses it with an AppDetailHandler built from the number in
 * request.extra. It stores the handler's detail as the request payload and sets result to 1. On an
 * IOException result is not set to 1, but the listener is still called.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import java.io.IOException;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.AppDetailHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.util.FileUtil;

public final class YaoqianTask extends BaseTask {

	@Override
	public final void run() {
		HttpResult result = new HttpResult();
		try {
			FileUtil.getInstance();
			// The asset text is turned into UTF-8 bytes, so XmlParser reads it the same way as a
			// server reply.
			result.setData(FileUtil.readAssetText(this.context,
					"yaoqian.xml").getBytes("utf-8"));
			// The text of extra must be a decimal integer. Anything else throws
			// NumberFormatException, which this catch does not handle, so the listener is then not
			// reached.
			AppDetailHandler xmlp = new AppDetailHandler(Integer.parseInt(this.request.extra.toString()));
			XmlParser.parse(xmlp, result.getData());
			this.request.payload = xmlp.detail;
			this.request.result = 1;
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.request.listener.onResult(this.request);
	}
	
	public YaoqianTask(Context context, Request request) {
		super(context, request);
	}

}
