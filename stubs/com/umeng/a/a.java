package com.umeng.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK, which can't be had here: it keeps the calls that
 * BaseActivity and UmengAnalytics make and writes each one to the log, sending nothing anywhere.
 * The app's own usage records go to its server through StatDatabase and the stat upload tasks.
 */
public final class a {

	private static final String TAG = "umeng";

	/**
	 * A screen is paused.
	 */
	public static void a(Context context) {
		Log.d(TAG, "pause " + context.getClass().getName());
	}

	/**
	 * A screen is resumed.
	 */
	public static void b(Context context) {
		Log.d(TAG, "resume " + context.getClass().getName());
	}

	/**
	 * An event without a label.
	 */
	public static void a(Context context, String eventId) {
		Log.d(TAG, "event " + eventId);
	}

	/**
	 * An event with a label.
	 */
	public static void a(Context context, String eventId, String label) {
		Log.d(TAG, "event " + eventId + " " + label);
	}
}
