/*
 * WheelView reads getItemsCount when it measures, draws and steps. A count of zero makes its
 * modulo math divide by zero, so the count must stay above zero.
 */
package cn.com.raltetec.baibaodai.ui.component.wheel;

import android.content.Context;

/**
 * The items a WheelView turns through: how many there are and the text shown for each.
 */
public abstract class AbstractWheelAdapter {

	protected final Context context;

	protected AbstractWheelAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);
}
