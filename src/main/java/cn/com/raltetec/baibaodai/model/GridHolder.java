/*
 * Groups a GridView, its BaseListAdapter and the untyped item list behind them, which starts
 * empty.
 */
package cn.com.raltetec.baibaodai.model;

import android.widget.GridView;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.ui.adapter.BaseListAdapter;

/**
 * 网格视图
 * 
 */
public final class GridHolder {
    
    public GridView gridView;

    public BaseListAdapter adapter;

    public ArrayList items = new ArrayList();
    
}
