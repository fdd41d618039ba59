/*
 * Handles the positive button of the call-confirmation dialog: it saves the checkbox choice,
 * closes the dialog and dials the chosen number.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.model.Tag;
import cn.com.raltetec.baibaodai.ui.dialog.CheckBoxDialog;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class CallConfirmListener implements View.OnClickListener {
	final UsefulNumbersListItemClickListener listener;
	private final CheckBoxDialog dialog;
	private final Tag number;

	CallConfirmListener(UsefulNumbersListItemClickListener l, CheckBoxDialog d,
			Tag n) {
		listener = l;
		dialog = d;
		number = n;
	}

	public final void onClick(View v) {
		// Saves the checkbox state under the key that UsefulNumbersListItemClickListener reads, so
		// ticking it makes later taps dial without asking.
		SharedPrefs.putBoolean(listener.activity, "useful_number_call_dialog",
				dialog.isCheckBoxChecked());
		dialog.dismiss();
		// Dials number.name, the same text the dialog shows on its checkbox.
		listener.activity.dialNumber(number.name);
	}
}
