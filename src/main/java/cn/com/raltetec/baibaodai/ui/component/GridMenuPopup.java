/*
 * Popup menu built from the home_menu layout, holding two grids. The first grid lists a
 * CalendarDay's primaryItems and the second its secondaryItems, each through its own
 * TextTabAdapter. A tap on either grid goes to a listener that shows a tip popup using this
 * popup's context and anchorView. The dismiss_tab_menu view closes the menu.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.activity.CalendarDay;
import cn.com.raltetec.baibaodai.ui.adapter.TextTabAdapter;

public final class GridMenuPopup extends PopupWindow {

	/**
	 * Holds the parent of the view passed to the constructor, not that view itself. Both grid
	 * listeners centre their tips on it.
	 */
	View anchorView;
	
	Context context;
	 
	public GridMenuPopup(Context context, View anchor, CalendarDay calDay) {
		 super(context);
		 this.context = context;
		 this.anchorView = (View) anchor.getParent();
		 View view = View.inflate(context, R.layout.home_menu, null);
		 setContentView(view);
		 ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);  
		 setBackgroundDrawable(dw);  
		 setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		 setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		 setAnimationStyle(R.style.InputMethodDialogAnimation);
		 setFocusable(true);
		 NoScrollGridView gridView = (NoScrollGridView) view
				 .findViewById(R.id.first_grid_view);
		 TextTabAdapter gridTabAdapter = new TextTabAdapter(context,
				 calDay.primaryItems, true);
		 gridView.setAdapter(gridTabAdapter);
		 gridView.setOnItemClickListener(new FirstGridClickListener(this,
				 gridTabAdapter));
		 // The local variables are reused for the second grid. The first listener has already
		 // captured its own adapter, so each grid keeps its own selection state.
		 gridView = (NoScrollGridView) view.findViewById(R.id.second_grid_view);
		 gridTabAdapter = new TextTabAdapter(context, calDay.secondaryItems,
				 false);
		 gridView.setAdapter(gridTabAdapter);
		 gridView.setOnItemClickListener(new SecondGridClickListener(this,
				 gridTabAdapter));
		 // 绑定dismiss监听器
		 view.findViewById(R.id.dismiss_tab_menu)
				 .setOnClickListener(new PopupDismissClickListener(this));
	 }
}
