/*
 * Dismisses the first-launch website tip for good when it is clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class Website2HideTipListener implements View.OnClickListener {
	final Website2Activity activity;

	Website2HideTipListener(Website2Activity a) {
		activity = a;
	}

	public final void onClick(View v) {
		// Saving false for "first_launch_website" keeps the tip from coming back, and the view is
		// hidden right away.
		SharedPrefs.putBoolean(activity, "first_launch_website", false);
		activity.findViewById(R.id.website_tip).setVisibility(View.GONE);
	}
}
