/*
 * Runnable that, when run, jumps the stored ScrollView to its top with fullScroll(FOCUS_UP); it
 * holds the activity and view given to its constructor.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.ScrollView;

final class AboutScrollRunnable implements Runnable {

	final AboutActivity activity;
	private final ScrollView scrollView;
	
	AboutScrollRunnable(AboutActivity activity, ScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}
	
	@Override
	public final void run() {
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
