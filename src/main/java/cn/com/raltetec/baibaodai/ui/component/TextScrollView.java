/*
 * Text view that always reports itself focused, so TextView's marquee scrolling runs without the
 * view actually taking focus.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 始终视为已获得焦点的TextView。
 */
public class TextScrollView extends TextView {

	public TextScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	@Override
	public boolean isFocused() {
		return true;
	}

	public TextScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	
	}

}
