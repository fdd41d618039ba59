/*
 * Holds the label and icon views of one ResourceIconAdapter row.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class IconViewHolder {
	TextView label;
	ImageView icon;
}
