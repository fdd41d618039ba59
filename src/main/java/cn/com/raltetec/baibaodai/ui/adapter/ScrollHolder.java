/*
 * View holder for ScrollListAdapter rows, kept in the row's tag: image, title, date, counts and
 * the ContentItem bound last.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.model.ContentItem;

/**
 * 管理Item的类
 * 
 * 
 */
final public class ScrollHolder {
	public ContentItem post;
	ImageView image;
	TextView title;
	TextView dateView;
	TextView countsView;
}
