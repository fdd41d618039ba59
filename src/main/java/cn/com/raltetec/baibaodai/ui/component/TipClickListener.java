package cn.com.raltetec.baibaodai.ui.component;

import android.view.View;

 /*
  * OnClickListener for dismissing tip popup
  */
 final class TipClickListener implements View.OnClickListener {
	 
	 final GridMenuPopup owner;

	 private final TipPopup tipPopup;
	 
	 TipClickListener(GridMenuPopup masterPopup, TipPopup clickedPopup) {
		 this.owner = masterPopup;
		 this.tipPopup = clickedPopup;
	 }

	@Override
	public void onClick(View v) {
		// Each click starts a new thread that closes the tip after a delay.
		new Thread(new TipDismissRunnable(this, tipPopup)).start();
	}
 }
