/*
 * Routes any click on this listener's view to the activity's go-button handler.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class Website2ClickListener implements View.OnClickListener {
	final Website2Activity activity;

	Website2ClickListener(Website2Activity a) {
		activity = a;
	}

	public final void onClick(View v) {
		// The clicked view is ignored; onClick always receives goButton.
		activity.onClick(activity.goButton);
	}
}
