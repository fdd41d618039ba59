/*
 * View holder for NamedItemAdapter rows: the bound StringPair and the two text views that show it.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.TextView;

import cn.com.raltetec.baibaodai.model.StringPair;

/**
 * 关键字存储对象
 * 
 * 
 */

public final class KeywordHolder {
	public StringPair keyword;
	TextView nameView;
	TextView detailView;
}
