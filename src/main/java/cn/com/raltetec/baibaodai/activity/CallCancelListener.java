/*
 * Dismisses the call-confirmation dialog without dialing and without saving the dialog's checkbox
 * state.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.CheckBoxDialog;

final class CallCancelListener implements View.OnClickListener {
	final UsefulNumbersListItemClickListener listener;
	private final CheckBoxDialog dialog;

	CallCancelListener(UsefulNumbersListItemClickListener l, CheckBoxDialog d) {
		listener = l;
		dialog = d;
	}

	/**
	 * Only dismisses the dialog, so the "useful_number_call_dialog" preference keeps its previous
	 * value.
	 */
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
