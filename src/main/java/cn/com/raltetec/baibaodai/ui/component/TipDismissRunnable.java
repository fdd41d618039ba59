/*
 * Runnable that closes one TipPopup. TipClickListener posts it on the tapped view 100 ms after a
 * tap on the tip.
 */
package cn.com.raltetec.baibaodai.ui.component;

 final class TipDismissRunnable implements Runnable {
	 
	 final TipClickListener owner;

	 private final TipPopup tipPopup;
	 
	 TipDismissRunnable(TipClickListener masterListener, TipPopup clickedPopup) {
		 this.owner = masterListener;
		 this.tipPopup = clickedPopup;
	 }

	@Override
	public void run() {
		// Posted 100 ms after the click.
		tipPopup.dismiss();
	}
 }
