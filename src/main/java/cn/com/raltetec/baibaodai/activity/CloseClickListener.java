/*
 * Closes the content screen when the bound view is clicked, by finishing the activity that owns
 * it.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final HappyCollectionContentActivity activity;

	CloseClickListener(HappyCollectionContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
