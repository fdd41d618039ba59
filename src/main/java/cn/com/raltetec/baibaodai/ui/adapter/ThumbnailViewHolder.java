/*
 * Holds the thumbnail view of one ThumbnailGridAdapter cell and the PageInfo bound to it.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.ImageView;

import cn.com.raltetec.baibaodai.model.PageInfo;

public final class ThumbnailViewHolder {
	public PageInfo item;
	public ImageView thumbnail;
}
