/*
 * Runs RefreshTask on a Timer; each run sends a poll request to TaskManager for listener.
 */
package cn.com.raltetec.baibaodai.image;

import cn.com.raltetec.baibaodai.image.callback.ResultCallback;

import java.util.Timer;

public final class RefreshScheduler {
	private static Timer timer;
	public static ResultCallback listener;

	public static void start() {
		if (timer == null) {
			timer = new Timer();
			// The first poll comes after 5000 ms and then every 600000 ms (ten minutes). A second
			// start while the timer runs does nothing.
			timer.schedule(new RefreshTask(), 5000, 600000L);
		}
	}

	public static void stop() {
		try {
			if (timer != null) {
				// A cancelled Timer cannot be reused, so the field is cleared and the next start
				// builds a new one.
				timer.cancel();
				timer = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
