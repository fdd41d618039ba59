/*
 * View holder pairing an image and a title with the ItemTriple entry they show.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.model.ItemTriple;

/**
 * 管理Item的类
 * 
 * 
 */
public final class ThumbHolder {
	ImageView image;
	TextView title;
	public ItemTriple entry;
}
