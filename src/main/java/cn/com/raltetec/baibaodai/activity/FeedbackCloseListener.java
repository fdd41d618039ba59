/*
 * Click listener that closes its feedback activity with finish(), whichever view was clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FeedbackCloseListener implements OnClickListener {
	final FeedbackActivity activity;
	FeedbackCloseListener(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
