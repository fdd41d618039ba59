/*
 * Click listener that closes its disclaimer activity with finish(), whichever view was clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class DisclaimerCloseListener implements OnClickListener {
	final DisclaimerActivity activity;
	DisclaimerCloseListener(DisclaimerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
