/*
 * Refreshes the sort catalog in the background for a SortTask that has already answered from its
 * cache. It fetches the catalog, and the new text is cached and sent to the listener, a second
 * call, only when it differs from the cached text, parses with code 0 and has at least five
 * children. It writes the response and parsed result into the owner task's columnResponse and
 * sortResult fields.
 */
package cn.com.raltetec.baibaodai.task;

import cn.com.raltetec.baibaodai.config.HttpStatusException;
import cn.com.raltetec.baibaodai.image.ServerApi;
import cn.com.raltetec.baibaodai.parse.CatalogHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

final class SortRefreshThread extends Thread {

	final SortTask owner;

	SortRefreshThread(SortTask task) {
		this.owner = task;
	}

	@Override
	public void run() {
		try {
			this.owner.columnResponse = ServerApi.getHappySort(this.owner.context);
			// Text that matches the cache means the catalog has not changed, so nothing is parsed
			// or reported.
			if (!SharedPrefs.getString(this.owner.context, "happy_sort_data_", null).equals(new String(this.owner.columnResponse.getData()))) {
				this.owner.sortResult = new CatalogHandler();
				XmlParser.parse(this.owner.sortResult, this.owner.columnResponse.getData());
				// Uses the same acceptance rule as SortTask. A reply that fails it leaves the
				// cache as it was and calls no listener.
				if ((this.owner.sortResult.result.code == 0) && (this.owner.sortResult.page.children.size() >= 5)) {
					SharedPrefs.putString(this.owner.context, "happy_sort_data_", new String(this.owner.columnResponse.getData()));
					this.owner.request.payload = this.owner.sortResult.page;
					this.owner.request.result = 1;
					this.owner.request.listener.onResult(this.owner.request);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (HttpStatusException e) {
			e.printStackTrace();
		}
	}
}
