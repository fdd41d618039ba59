/*
 * Receiver that calls the supplied callback's onFinished for every broadcast it gets, whatever the
 * intent holds.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SharkBroadcastReceiver extends BroadcastReceiver {

	private Callback sharkListener;

	public SharkBroadcastReceiver(Callback listener) {
		super();
		this.sharkListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		sharkListener.onFinished();
	}

}
