/*
 * Handles a tap on a number: it either dials at once or first asks in a CheckBoxDialog. The answer
 * to "don't ask again" is saved by CallConfirmListener.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.model.CommentGroup;
import cn.com.raltetec.baibaodai.model.Tag;
import cn.com.raltetec.baibaodai.ui.dialog.CheckBoxDialog;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class UsefulNumbersListItemClickListener implements AdapterView.OnItemClickListener {
	final UsefulNumbersListActivity activity;

	UsefulNumbersListItemClickListener(UsefulNumbersListActivity a) {
		activity = a;
	}

	public final void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		// pos indexes the entries of the first CommentGroup, the same group
		// UsefulNumbersListHandler gave the adapter.
		final Tag number = (Tag) ((CommentGroup) activity.group.items.get(0)).entries.get(pos);
		// The saved preference defaults to false, so the confirmation dialog shows until the user
		// ticks the checkbox and confirms a call.
		boolean withoutDialog = SharedPrefs.getBoolean(activity,
				"useful_number_call_dialog", false);
		if (withoutDialog) {
			activity.dialNumber(number.name);
		} else {
			final CheckBoxDialog dialog = new CheckBoxDialog(activity);
			// The dialog message is number.value and the checkbox label is number.name. Both
			// buttons get the dialog so they can dismiss it.
			dialog.setTitleText("是否要拨打电话?").setMessageText(number.value)
					.setCheckBoxText(number.name).setPositiveButton("拨打",
							new CallConfirmListener(this, dialog, number))
					.setNegativeButton("取消", new CallCancelListener(this, dialog))
					.show();
		}
	}
}
