/*
 * Opens the home screen when the tutorial's home control is clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

final class TutorialsHomeClickListener implements View.OnClickListener {
	final TutorialsActivity activity;

	TutorialsHomeClickListener(TutorialsActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		Intent h = new Intent(activity, HomeActivity.class);
		// Starts HomeActivity without finishing the tutorial activity, so Back returns to it.
		activity.startActivity(h);
	}
}
