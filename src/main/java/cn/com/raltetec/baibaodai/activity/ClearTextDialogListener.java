/*
 * Positive-button handler for the "delete all" confirmation that ShareClickListener shows; it
 * empties the share text box.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.DialogInterface;

/**
 * Setting the text to "" clears contentInput, so the next length check in ShareClickListener
 * measures an empty string.
 */
final class ClearTextDialogListener implements DialogInterface.OnClickListener {
	final ShareClickListener listener;

	ClearTextDialogListener(ShareClickListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.contentInput.setText("");
	}
}
