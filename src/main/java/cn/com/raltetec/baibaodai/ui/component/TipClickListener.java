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
		// Each click closes the tip after a delay, on the main thread that owns it.
		v.postDelayed(new TipDismissRunnable(this, tipPopup), 100);
	}
 }
