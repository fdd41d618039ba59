/*
 * Handler that, on message 110, starts the contact picker for a result with request code 111; the
 * picker returns the chosen name and phone with result code 111.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class FakeCallSetIncomingHandler extends Handler {
	final FakeCallSetIncomingTelegramActivity activity;
	FakeCallSetIncomingHandler(FakeCallSetIncomingTelegramActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 110) {
			Intent intent = new Intent(activity,
					FakeCallPhoneSelectActivity.class);
			activity.startActivityForResult(intent, 111);
		}
	}
}
