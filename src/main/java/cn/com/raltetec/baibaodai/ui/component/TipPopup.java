/*
 * Wrap-content, focusable popup from the home_menu_tip layout. It shows the title and tip text
 * passed to its constructor. It uses a transparent background and the same animation style as
 * GridMenuPopup. Both grid listeners create one per tap.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.com.raltetec.baibaodai.R;

public final class TipPopup extends PopupWindow {

	/**
	 * Callers reach this view through getContentView, which the grid listeners use to attach the
	 * closing click listener.
	 */
	private View contentView;
	
	public TipPopup(Context context, String title, String tipInfo) {
		super(context);
		// Set popup definition
		contentView = View.inflate(context, R.layout.home_menu_tip, null);
		setContentView(contentView);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);  
		setBackgroundDrawable(dw);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.InputMethodDialogAnimation);
		setFocusable(true);
		// Add text
		((TextView) contentView.findViewById(R.id.tip_title)).setText(title);
		((TextView) contentView.findViewById(R.id.tip_info)).setText(tipInfo);
	}
	
	public static void reset() {
	}
	
}
