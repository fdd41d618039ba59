/*
 * A LinearLayout that sets only its gravity and selection field at construction and adds no
 * layout, drawing or touch behaviour.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Children are centred both ways; selectedIndex starts at -1.
 */
public class IndexNavigation extends LinearLayout{
	private int selectedIndex;
	
	public IndexNavigation(Context context, AttributeSet attributeSet){
		super(context, attributeSet);
		setGravity(Gravity.CENTER);
		this.selectedIndex = -1;
	}
}
