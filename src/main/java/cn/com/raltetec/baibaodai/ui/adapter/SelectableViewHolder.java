/*
 * Holds the name view of one SelectableListAdapter row and its Section's code.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.TextView;

public final class SelectableViewHolder {
	public TextView nameText;
	public String value;
}
