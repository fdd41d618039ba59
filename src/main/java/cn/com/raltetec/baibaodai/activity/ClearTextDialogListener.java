package cn.com.raltetec.baibaodai.activity;

import android.content.DialogInterface;

/**
 * Positive-button handler that empties the share text box.
 */
final class ClearTextDialogListener implements DialogInterface.OnClickListener {
	final ShareClickListener listener;

	ClearTextDialogListener(ShareClickListener s) {
		listener = s;
	}

	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.contentInput.setText("");
	}
}
