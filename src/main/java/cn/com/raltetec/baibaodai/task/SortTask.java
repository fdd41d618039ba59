/*
 * Supplies the category sort catalog and keeps its raw XML text in SharedPrefs under
 * happy_sort_data_. With no cached text it fetches from the server, caches the reply only if it is
 * valid, and reports once. With cached text it parses the cache, reports at once, then starts a
 * SortRefreshThread that may call the listener a second time from another thread. A catalog counts
 * as valid only when the reply code is 0 and it has at least five children.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.ServerApi;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.CatalogHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * get sort data
 * 
 */
public final class SortTask  extends BaseTask {

	public SortTask(Context context, Request request) {
		super(context, request);
	}

	/**
	 * Fields are package-visible because SortRefreshThread writes into them, and the initializer
	 * gives defaults before run.
	 */
	HttpResult columnResponse;
	CatalogHandler sortResult;
	{
		columnResponse = new HttpResult();
		sortResult = new CatalogHandler();
	}

	@Override
	public void run() {
		try {
			String sortDataString = SharedPrefs.getString(context, "happy_sort_data_", null);
			// A null or empty string both count as having no cache.
			if ((sortDataString == null) || ("".equals(sortDataString))) {
				columnResponse = ServerApi.getHappySort(context);
				sortResult = new CatalogHandler();
				XmlParser.parse(sortResult, columnResponse.getData());
				// The double negation reads as code 0 and at least five children. For example,
				// four children give -1 and nothing is cached.
				if (!((sortResult.result.code != 0) || (sortResult.page.children.size() < 5))) {
					SharedPrefs.putString(context, "happy_sort_data_", new String(columnResponse.getData()));
					request.payload = sortResult.page;
					request.result = 1;
					request.listener.onResult(request);
				} else {
					request.result = -1;
					request.listener.onResult(request);
				}
			} else {
				// Cached text is stored with new String and read back with getBytes, both using
				// the platform default charset.
				XmlParser.parse(sortResult, sortDataString.getBytes());
				if ((sortResult.result.code == 0) && (sortResult.page.children.size() >= 5)) {
					request.payload = sortResult.page;
					request.result = 1;
					request.listener.onResult(request);
					// The refresh starts only after the listener has answered from the cache.
					new SortRefreshThread(this).start();
				} else {
					request.result = -1;
					request.listener.onResult(request);
				}
			}
		} catch (Exception e) {
			// Any exception, including cached text that no longer parses, reports -1 and leaves
			// the cache in place.
			request.result = -1;
			request.listener.onResult(request);
		}
	}
}
