/*
 * Holds the views of one DragGridAdapter cell and the AppInfo bound to it, kept in the cell's tag.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.model.AppInfo;

public final class GridViewHolder {
	public ImageView image;
	public TextView title;
	public AppInfo catalogItem;
	public ImageView deleteButton;
	public AppInfo item;
}
