package cn.com.raltetec.baibaodai.activity;

import android.os.SystemClock;

import cn.com.raltetec.baibaodai.ui.component.MenuPopupWindow;

final class FlashlightDismissTask implements Runnable {
	final FlashlightMenuListener parent;
	private final MenuPopupWindow dialog;
	
	FlashlightDismissTask(FlashlightMenuListener parent, MenuPopupWindow dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		// Waits 100 ms, then dismisses the menu. The activity finishes only if a mode was picked.
		SystemClock.sleep(100);
		dialog.dismiss();
		if(parent.activity.finishAfterMenu) {
			parent.activity.finish();
		}
	}
}
