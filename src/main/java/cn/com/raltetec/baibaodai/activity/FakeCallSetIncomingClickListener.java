/*
 * Click listener for the incoming call setup screen. The address book button sends message 110 so
 * the handler opens the contact picker, save calls saveContact, and close finishes the activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.raltetec.baibaodai.R;

final class FakeCallSetIncomingClickListener implements OnClickListener { 
	final FakeCallSetIncomingTelegramActivity activity;
	FakeCallSetIncomingClickListener(FakeCallSetIncomingTelegramActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) { 
			case R.id.addressbook:{
				activity.handler.sendEmptyMessage(110);
				break;
			}
			case R.id.saveincomingtelegram:
				FakeCallSetIncomingTelegramActivity.saveContact(activity);
				break;
			case R.id.close:
				activity.finish();
				break;
			default:
				break;
		}

	}
}
