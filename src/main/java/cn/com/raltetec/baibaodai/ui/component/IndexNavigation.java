package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Gravity 17 centres children both ways; selectedIndex starts at -1.
 */
public class IndexNavigation extends LinearLayout{
	private int selectedIndex;
	
	public IndexNavigation(Context context, AttributeSet attributeSet){
		super(context, attributeSet);
		setGravity(17);
		this.selectedIndex = -1;
	}
}
