/*
 * Reads the saved collection items from HappyDatabase, with no network call, and reports them as
 * the children of a CategoryNode. The listener gets result 1 even for an empty list, and -1 if an
 * exception is thrown.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.model.CategoryNode;

import java.util.ArrayList;

public final class LocalListTask extends BaseTask {

	public LocalListTask(Context context, Request request) {
		super(context, request);
	}

	@Override
	public void run() {
		try {
			ArrayList collections = HappyDatabase.getInstance(context).getCollections();
			CategoryNode category = new CategoryNode();
			category.children = collections;
			request.payload = category;
			request.result = 1;
			request.listener.onResult(request);
		} catch (Exception e) {
			e.printStackTrace();
			request.result = -1;
			request.listener.onResult(request);
		}
	}

}
