/*
 * Loads the bundled useful_numbers.xml asset and parses it with an AppCategoryHandler built from
 * the request's extra value, then hands the resulting collection to the request listener with
 * result 1.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import java.io.IOException;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.AppCategoryHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.util.FileUtil;

public final class UsefulNumbersTask extends BaseTask {

	@Override
	public final void run() {
		HttpResult result = new HttpResult();
		try {
			AppCategoryHandler xmlp;
			FileUtil.getInstance();
			result.setData(FileUtil.readAssetText(this.context,
					"useful_numbers.xml").getBytes("utf-8"));
			// request.extra must print as a decimal integer, otherwise parseInt throws a
			// NumberFormatException that is not caught here.
			xmlp = new AppCategoryHandler(Integer.parseInt(this.request.extra.toString()));
			XmlParser.parse(xmlp, result.getData());
			this.request.payload = xmlp.collection;
			this.request.result = 1;
		} catch (IOException e) {
		}
		// Called after an IOException too, when result and payload keep whatever values they
		// already had.
		this.request.listener.onResult(this.request);
	}
	
	public UsefulNumbersTask(Context context, Request request) {
		super(context, request);
	}

}
