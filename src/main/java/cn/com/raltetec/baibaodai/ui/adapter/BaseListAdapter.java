/*
 * Abstract base adapter that adds only an editable flag, which starts false.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.widget.BaseAdapter;

/**
 * 基类
 * 
 * 
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected boolean editable = false;
}
