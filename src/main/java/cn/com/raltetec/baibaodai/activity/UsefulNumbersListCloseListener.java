/*
 * Closes the number list screen when its close button is clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.R;

final class UsefulNumbersListCloseListener implements View.OnClickListener {
	final UsefulNumbersListActivity activity;

	UsefulNumbersListCloseListener(UsefulNumbersListActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		// Only close_button finishes the activity. Clicks from other views are ignored.
		switch (v.getId()) {
		case R.id.close_button:
			activity.finish();
			break;
		default:
			break;
		}
	}
}
