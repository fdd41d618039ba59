/*
 * Receives the useful-numbers category list on the main thread and puts it into the activity's
 * grid. It reacts only to messages whose what equals AppConstants.usefulNumbersRequest.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.ItemListHolder;
import cn.com.raltetec.baibaodai.ui.adapter.ResourceIconAdapter;

final class UsefulNumbersHandler extends Handler {
	final UsefulNumbersActivity activity;

	UsefulNumbersHandler(UsefulNumbersActivity a) {
		activity = a;
	}

	public final void handleMessage(Message msg) {
		if (msg.what == AppConstants.usefulNumbersRequest) {
			// msg.obj must be an ItemListHolder; the adapter builds the grid cells from it.
			ItemListHolder group = (ItemListHolder) msg.obj;
			ResourceIconAdapter adapter = new ResourceIconAdapter(activity, group);
			activity.gridView.setAdapter(adapter);
			// The click listener is attached only after the adapter is set, so the grid cannot be
			// tapped before data arrives.
			activity.gridView.setOnItemClickListener(activity.itemClickListener);
		}
	}
}
