/*
 * Handler that, on message 1000, runs HappyCollectionInitTask on the UI thread to load the
 * intent's items and set up the pager.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

final class HappyCollectionHandler extends Handler {
	final HappyCollectionContentActivity activity;
	HappyCollectionHandler(HappyCollectionContentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if(msg.what==1000){
			activity.runOnUiThread(new HappyCollectionInitTask(this));
		}
	}
}
