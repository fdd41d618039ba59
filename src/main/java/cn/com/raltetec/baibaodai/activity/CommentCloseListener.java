/*
 * Click listener that closes the comment screen; the result code is set before finish() so the
 * caller receives it when the activity ends.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CommentCloseListener implements OnClickListener {
	final CommentActivity activity;

	CommentCloseListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Result code 100 is set unless isHtml is "1".
		if (!"1".equals(activity.isHtml)) {
			activity.setResult(100);
		}
		activity.finish();
	}
}
