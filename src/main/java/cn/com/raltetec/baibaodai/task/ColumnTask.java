/*
 * Reads the bundled app_cloumn.xml asset, parses it into an app list and hands that list to the
 * request's listener as the payload.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.AppListHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.util.FileUtil;

import java.io.IOException;

public final class ColumnTask extends BaseTask {

	public ColumnTask(Context context, Request request) {
		super(context, request);
	}

	@Override
	public void run() {
		HttpResult columnResponse = new HttpResult();
		try {
			FileUtil.getInstance();
			String text = FileUtil.readAssetText(context, "app_cloumn.xml");
			// The text goes back to UTF-8 bytes because XmlParser.parse works on the byte array
			// held in an HttpResult.
			columnResponse.setData(text.getBytes("utf-8"));
			AppListHandler appListHandler = new AppListHandler();
			XmlParser.parse(appListHandler, columnResponse.getData());
			request.payload = appListHandler.apps;
			request.result = 1;
		} catch (IOException e) {
		}
		// The listener is called once an IOException is caught too. In that case payload is not
		// set here and result keeps whatever value it already had.
		request.listener.onResult(request);
	}

}
