/*
 * Lets the keyboard's search action or the Enter key act like pressing the go button.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class Website2EditorActionListener implements TextView.OnEditorActionListener {
	final Website2Activity activity;

	Website2EditorActionListener(Website2Activity a) {
		activity = a;
	}

	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// event is null for plain IME actions, so it is checked before reading the key code.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			activity.onClick(activity.goButton);
			// Returning true consumes the action, so the keyboard does no further default
			// handling.
			return true;
		}
		return false;
	}
}
