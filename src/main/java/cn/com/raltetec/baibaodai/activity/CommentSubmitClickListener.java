/*
 * Click handler that forwards to the static CommentActivity.submitComment with the activity it was
 * built with. The submit logic stays in the activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

/**
 * Submits the typed comment when clicked.
 */
final class CommentSubmitClickListener implements android.view.View.OnClickListener {
	final CommentActivity activity;

	CommentSubmitClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		CommentActivity.submitComment(activity);
	}
}
