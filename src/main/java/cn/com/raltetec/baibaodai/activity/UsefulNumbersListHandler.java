/*
 * Fills the number list screen when the useful-numbers data arrives. The activity keeps the holder
 * in group, and the list item listener later reads the same first CommentGroup by position.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.CommentGroup;
import cn.com.raltetec.baibaodai.model.ItemListHolder;
import cn.com.raltetec.baibaodai.ui.adapter.UsefulNumbersAdapter;

final class UsefulNumbersListHandler extends Handler {
	final UsefulNumbersListActivity activity;

	UsefulNumbersListHandler(UsefulNumbersListActivity a) {
		activity = a;
	}

	public final void handleMessage(Message msg) {
		if (msg.what == AppConstants.usefulNumbersRequest) {
			// Stored on the activity because UsefulNumbersListItemClickListener looks entries up
			// in group.items.get(0).
			activity.group = (ItemListHolder) msg.obj;
			UsefulNumbersAdapter adapter = new UsefulNumbersAdapter(activity,
					activity, (CommentGroup) activity.group.items.get(0));
			activity.numbersList.setAdapter(adapter);
			activity.numbersList.setOnItemClickListener(activity.itemClickListener);
			activity.titleView.setText(((CommentGroup) activity.group.items.get(0)).id);
			// The event tag is "useful_numbers_" plus the group remark, e.g. remark "bank" gives
			// "useful_numbers_bank". The empty name makes recordEvent send it without a label.
			UmengAnalytics.recordEvent(activity, AppConstants.usefulNumbersSection, "useful_numbers_"
					+ ((CommentGroup) activity.group.items.get(0)).remark, "");
		}
	}
}
