/*
 * Click listener that closes its GridMenuPopup. GridMenuPopup attaches it to the dismiss_tab_menu
 * view.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.View;

 /*
  * OnClickListener for dismiss Popup
  */
 final class PopupDismissClickListener implements View.OnClickListener {
	 
	 final GridMenuPopup owner;
	 
	 PopupDismissClickListener(GridMenuPopup masterPopup) {
		 owner = masterPopup;
	 }
	 
	 @Override
	 public void onClick(View v) {
		 // 点击此处关闭弹出菜单
		 owner.dismiss();
	 }
 }
