/*
 * Follows the same asset-to-listener flow as the other asset tasks, using website_type.xml and
 * WebsiteTypeHandler, and passes the parsed catalog as payload with result 1.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import java.io.IOException;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.WebsiteTypeHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.util.FileUtil;

public final class WebsiteTypeTask extends BaseTask {

	@Override
	public final void run() {
		HttpResult result = new HttpResult();
		try {
			FileUtil.getInstance();
			result.setData(FileUtil.readAssetText(this.context,
					"website_type.xml").getBytes("utf-8"));

			WebsiteTypeHandler xmlp = new WebsiteTypeHandler();
			XmlParser.parse(xmlp, result.getData());
			this.request.payload = xmlp.catalog;
			this.request.result = 1;
		} catch (IOException e) {
		}
		// The listener is notified after both a successful parse and an IOException, so callers
		// must check result rather than assume success.
		this.request.listener.onResult(this.request);
	}
	
	public WebsiteTypeTask(Context context, Request request) {
		super(context, request);
	}

}
