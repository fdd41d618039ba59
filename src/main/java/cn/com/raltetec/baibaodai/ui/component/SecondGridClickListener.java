/*
 * Handles taps on the second grid of a GridMenuPopup in the same way the first grid's listener
 * does. It marks the tapped item as selected in that grid's adapter and looks up its title in the
 * yj_tip.txt asset. It shows the result in a TipPopup centred 200 px below the middle of the
 * menu's anchorView, which closes when its content is tapped.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import cn.com.raltetec.baibaodai.ui.adapter.TabHolder;
import cn.com.raltetec.baibaodai.ui.adapter.TextTabAdapter;
import cn.com.raltetec.baibaodai.util.FileUtil;

 /*
  * Click listener for the second grid
  */
 final class SecondGridClickListener implements AdapterView.OnItemClickListener {
	 
	 final GridMenuPopup owner;
	 
	 /**
	  * The second grid's adapter, separate from the first grid's, so a selection here does not
	  * change the first grid.
	  */
	 private final TextTabAdapter gridTabAdapter;
	 
	 SecondGridClickListener(GridMenuPopup masterPopup, TextTabAdapter adapter) {
		 owner = masterPopup;
		 this.gridTabAdapter = adapter;			
	 }
	 
	 @Override
	 public void onItemClick(AdapterView<?> parent, View view,
			 int position, long id) {
         // Rebinds this grid's item views so they reflect the new selected position.
         gridTabAdapter.setSelectedPosition(position);
         gridTabAdapter.notifyDataSetChanged();
         // The cast relies on each item view's tag being the TabHolder set by the adapter.
         TabHolder holder = (TabHolder) view.getTag();
         // Look up the tip text for the tapped item
         String text = holder.title.getText() + "";
         String tipInfo = FileUtil.getInstance().readAssetLineStartingWith(owner.context, "yj_tip.txt", text);
         // Create popup window
         TipPopup popup = new TipPopup(owner.context, text, tipInfo);
         // Show popup window
         popup.showAtLocation(owner.anchorView, Gravity.CENTER, 0, 200);
         popup.update();           

         // Any tap on the tip's content view closes the tip.
         popup.getContentView().setOnClickListener(new TipClickListener(owner, popup));
     }
 }
