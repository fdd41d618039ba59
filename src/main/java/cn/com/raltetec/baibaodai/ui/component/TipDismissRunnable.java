package cn.com.raltetec.baibaodai.ui.component;

import android.os.SystemClock;

 final class TipDismissRunnable implements Runnable {
	 
	 final TipClickListener owner;

	 private final TipPopup tipPopup;
	 
	 TipDismissRunnable(TipClickListener masterListener, TipPopup clickedPopup) {
		 this.owner = masterListener;
		 this.tipPopup = clickedPopup;
	 }

	@Override
	public void run() {
		// The tip closes 100 ms after the click.
		SystemClock.sleep(100);
		tipPopup.dismiss();
	}
 }
