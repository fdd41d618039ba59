/*
 * The constructor lays the keys out three per row and installs a NumKeypadAdapter, so click
 * positions match indexes into keys.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 数字键盘: a grid with one cell per entry of keys. The position that an item click reports
 * indexes keys, so the listeners append keys[position] to the password field.
 */
public class NumKeypad extends GridView {

	public static final String[] keys = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" };

	Context context;

	public NumKeypad(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// With ten keys, three columns give three full rows and "0" alone on the fourth.
		setNumColumns(3);
		setAdapter(new NumKeypadAdapter(this));
	}
}
