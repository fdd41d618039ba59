package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.model.ContentItem;

/**
 * what 1 votes up and what 2 votes down; any other value is ignored. msg.obj must
 * be a ContentItem.
 */
final  class SubmitResultHandler extends Handler{
	final HappyContentPagerAdapter owner;
	SubmitResultHandler(HappyContentPagerAdapter owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			ContentItem item = (ContentItem) msg.obj;
			owner.activity.voteUp(item);
			Toast.makeText(owner.activity, "提交成功", Toast.LENGTH_SHORT)
					.show();
		} else if (msg.what == 2) {
			ContentItem item = (ContentItem) msg.obj;
			owner.activity.voteDown(item);
			Toast.makeText(owner.activity, "提交成功", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	
}
