/*
 * Turns the FAKE_CALL broadcast, whether it comes from the alarm or from FakeCallService, into the
 * ringing screen. It does so only while "fake_call_start" is true, and clears the flag first so
 * each arming gives at most one call.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

public class FakeCallBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("cn.com.raltetec.baibaodai.FAKE_CALL".equals(action)) {
			boolean status = SharedPrefs.getBoolean(context, "fake_call_start", false);
			if (status) {
				SharedPrefs.putBoolean(context, "fake_call_start", false);
				
				Intent newIntent = new Intent(context, FakeCallIngActivity.class);
				// Needed because a receiver's context is not an activity.
				newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(newIntent);
			}
		}
		else if ("cn.com.raltetec.baibaodai.FAKE_CALL_SERVICE_DESTROY".equals(action)) {
		}
	}
}
