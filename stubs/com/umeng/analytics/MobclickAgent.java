package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK, under the names of its MobclickAgent. The SDK is served
 * (com.umeng.umsdk:analytics 8.0.0 with common 2.0.0) and builds here, but its classes fail
 * bytecode verification under Robolectric. This keeps the calls that BaseActivity and
 * UmengAnalytics make and writes each one to the log, sending nothing anywhere.
 * The app's own usage records go to its server through StatDatabase and the stat upload tasks.
 */
public final class MobclickAgent {

	private static final String TAG = "umeng";

	/**
	 * A screen is paused.
	 */
	public static void onPause(Context context) {
		// Only logs the class name; the SDK's onPause and onResume also time the page session so
		// it can be reported later.
		Log.d(TAG, "pause " + context.getClass().getName());
	}

	/**
	 * A screen is resumed.
	 */
	public static void onResume(Context context) {
		Log.d(TAG, "resume " + context.getClass().getName());
	}

	/**
	 * An event without a label.
	 */
	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, "event " + eventId);
	}

	/**
	 * An event with a label.
	 */
	public static void onEvent(Context context, String eventId, String label) {
		Log.d(TAG, "event " + eventId + " " + label);
	}
}
