package cn.com.raltetec.baibaodai.activity;

import android.view.View;

/**
 * Submits the typed comment when clicked.
 */
final class CommentReloadListener implements android.view.View.OnClickListener {
	final CommentActivity activity;

	CommentReloadListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		CommentActivity.submitComment(activity);
	}
}
