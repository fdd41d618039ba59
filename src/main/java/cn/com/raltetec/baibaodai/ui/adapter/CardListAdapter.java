/*
 * Adapter over a list of SettingItem cells, each drawn by a CardItemView that it creates or
 * rebinds. setSelectedPosition only stores the index the cells read in bind, so a new selection
 * shows once the list redraws.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.raltetec.baibaodai.model.SettingItem;

import java.util.ArrayList;

/**
 * 页码对应的Adapter
 * 
 * 
 */
public final class CardListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items = null;
	/**
	 * -1 means no cell is selected; package-visible so CardItemView can read it.
	 */
	int selectedPosition = -1;

	public CardListAdapter(ArrayList items, Context context) {
		this.items = items;
		this.context = context;
	}

	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		// An index out of range, or an empty list, gives null instead of throwing.
		if (position < 0 || items.size() <= 0 || position >= items.size()) {
			return null;
		}
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		if (items == null) {
			return null;
		}

		// A new cell is built only when there is nothing to recycle; a recycled view is cast to
		// CardItemView.
		if (view == null) {
			CardItemView cardItemView = new CardItemView(this, context);
			cardItemView.bind((SettingItem) items.get(position), position);
			return cardItemView;
		} else {
			((CardItemView) view).bind((SettingItem) items.get(position), position);
		}

		return view;
	}

}
