/*
 * Positive-button handler for the "delete picture" confirmation that ShareClickListener shows; it
 * hides the picture area.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.DialogInterface;
import android.view.View;

final class HideViewDialogListener implements
		DialogInterface.OnClickListener {
	final ShareClickListener listener;

	HideViewDialogListener(ShareClickListener shareListener) {
		listener = shareListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// GONE rather than INVISIBLE, so the picture container also stops taking up layout space.
		listener.activity.picContainer.setVisibility(View.GONE);
	}
}
