/*
 * Holds the title and icon views of one CategoryAdapter row, plus the entry bound to it.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.model.ToggleEntry;

public final class CategoryViewHolder {
	public TextView titleText;
	public ImageView iconView;
	public ToggleEntry item;
}
