/*
 * Holds the name, number and call icon views of one UsefulNumbersAdapter row.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class NumberViewHolder {
	public TextView numberText;
	TextView nameText;
	ImageView callIcon;
}
