/*
 * Makes the keyboard's search action, or an Enter key event, behave like tapping the confirm
 * button of an InputPopup. It does this by calling the popup's confirm listener with that button.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import cn.com.raltetec.baibaodai.R;

final class InputEditorActionListener implements TextView.OnEditorActionListener {

	final InputPopup owner;
	
	InputEditorActionListener(InputPopup masterPopup) {
		this.owner = masterPopup;
	}
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null
					&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// With no listener set, the event is still reported as handled.
			if(owner.confirmListener != null) {
				owner.confirmListener.onClick(owner.contentView.findViewById(R.id.confirm));
			}
			handled = true;
		}
		return handled;
	}
}
