/*
 * Turns vote messages into vote calls. What 1 votes the item in obj up and what 2 votes it down,
 * each followed by a toast, and any other value is ignored. The adapter holds one instance as its
 * comment handler.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Message;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.model.ContentItem;

final class ResultHandler extends android.os.Handler {
	final ContentPagerAdapter adapter;

	ResultHandler(ContentPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			// obj must be a ContentItem for both codes.
			final ContentItem item = (ContentItem) msg.obj;
			HappyCollectionContentActivity.voteUp(adapter.activity, item);
			Toast.makeText(adapter.activity, "提交成功", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 2) {
			final ContentItem item = (ContentItem) msg.obj;
			HappyCollectionContentActivity.voteDown(adapter.activity, item);
			Toast.makeText(adapter.activity, "提交成功", Toast.LENGTH_SHORT).show();
		}
	}
}
