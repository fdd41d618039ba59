/*
 * When the mode menu popup is dismissed, sends message 0 to the activity's handler, which restores
 * the menu button's open image.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.PopupWindow.OnDismissListener;

final class FlashlightDismissListener implements OnDismissListener {
	
	final FlashlightActivity activity;
	FlashlightDismissListener(FlashlightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.handler.sendEmptyMessage(0);
	}
}
