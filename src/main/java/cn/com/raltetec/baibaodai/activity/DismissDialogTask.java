package cn.com.raltetec.baibaodai.activity;

import cn.com.raltetec.baibaodai.ui.component.MenuPopupWindow;

final class DismissDialogTask implements Runnable {
	final EmergencyLightMenuListener parent;
	private final MenuPopupWindow dialog;
	
	DismissDialogTask(EmergencyLightMenuListener parent, MenuPopupWindow dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		// Runs 100 ms after the click, then dismisses the menu. The activity finishes only if a
		// mode was picked.
		dialog.dismiss();
		if(parent.activity.finishAfterMenu) {
			parent.activity.finish();
		}
	}
}
