/*
 * View holder for TextTabAdapter tabs: the title text and the container whose background marks
 * selection.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏数据类
 * 
 * 
 */
public final class TabHolder {
	public TextView title;
	LinearLayout container;
}
