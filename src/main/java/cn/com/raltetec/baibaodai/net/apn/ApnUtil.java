/*
 * Tracks, in shared static flags, whether the data connection for the APN named in apnName has
 * come up, using ANY_DATA_STATE broadcasts handled by DataStateReceiver.
 */
package cn.com.raltetec.baibaodai.net.apn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.raltetec.baibaodai.net.FileLogger;

public final class ApnUtil {
	static boolean connected = false;
	static boolean awaitingConnection = false;
	static String apnName = "";
	private static String defaultApn = "";

	public static class DataStateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if ("android.intent.action.ANY_DATA_STATE".equals(action)) {
				String state = intent.getStringExtra("state");
				// This local holds the broadcast's APN, so the field is reached as ApnUtil.apnName
				// below.
				String apnName = intent.getStringExtra("apn");

				FileLogger.log(intent.getStringExtra("phoneName") + "#"
						+ intent.getStringExtra("state") + "#"
						+ intent.getStringExtra("apn") + "#"
						+ intent.getStringExtra("apnType"));

				// A matching CONNECTING marks the connection as awaited and not yet up. Only a
				// CONNECTED that arrives while it is awaited sets connected, and other states
				// leave both flags as they are.
				if (ApnUtil.awaitingConnection && "CONNECTED".equals(state)
						&& ApnUtil.apnName.equals(apnName)) {
					ApnUtil.connected = true;
				} else if ("CONNECTING".equals(state)
						&& ApnUtil.apnName.equals(apnName)) {
					ApnUtil.connected = false;
					ApnUtil.awaitingConnection = true;
				}
			}
		}
	}
}
