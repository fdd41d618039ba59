/*
 * Finishes the about screen when the view this listener is attached to is clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AboutFinishClickListener implements OnClickListener {
	final AboutActivity activity;

	AboutFinishClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
