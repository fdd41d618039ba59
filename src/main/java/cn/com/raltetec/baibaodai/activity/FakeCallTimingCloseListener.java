/*
 * Click listener that finishes the timing activity it was built with, whichever view it is
 * attached to.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FakeCallTimingCloseListener implements OnClickListener {
	final FakeCallTimingActivity activity;
	FakeCallTimingCloseListener(FakeCallTimingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
