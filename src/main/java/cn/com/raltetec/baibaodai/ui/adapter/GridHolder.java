/*
 * View holder for GridAdapter cells, kept in the cell's tag: the image, the title and the
 * ContentItem bound last.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.model.ContentItem;

public final class GridHolder {
	ImageView image;
	TextView title;
	public ContentItem post;
}
