/*
 * Tab-strip adapter over plain strings, one tab per entry. Tabs are recycled through a TabHolder
 * kept in the view's tag and repainted on each bind. The tab at selectedPosition gets white text
 * and one of two backgrounds picked by highlightSelected; other tabs get black text on the plain
 * background. The three background values are the same ones CardItemView uses for selected, today
 * and plain cells.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

import java.util.ArrayList;

/**
 * 标题栏Adapter
 * 
 * 
 */
public final class TextTabAdapter extends BaseAdapter {
	private Context context;
	public ArrayList items;
	/**
	 * Fixed at construction: true picks the first selected background, false the second.
	 */
	private boolean highlightSelected;
	/**
	 * -1 selects no tab; setSelectedPosition does not notify, so the list must redraw to show a
	 * change.
	 */
	private int selectedPosition = -1;

	public TextTabAdapter(Context context, ArrayList items, boolean highlightSelected) {
		this.context = context;
		this.items = items;
		this.highlightSelected = highlightSelected;
	}

	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		TabHolder viewHolder = null;
		if (convertView == null) {
			convertView = LinearLayout.inflate(context, R.layout.tab_item, null);
			viewHolder = new TabHolder();

			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.container);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TabHolder) convertView.getTag();
		}

		// Entries must be Strings; any other type fails this cast.
		String entry = (String) items.get(position);
		viewHolder.title.setText(entry);

		// Both branches set the text color and the background, so a recycled tab never keeps an
		// earlier selected look.
		if (selectedPosition == position) {
			viewHolder.title.setTextColor(Color.WHITE);
			if (highlightSelected) {
				viewHolder.container.setBackgroundColor(Color.parseColor("#88C60D"));
			} else {
				viewHolder.container.setBackgroundColor(Color.parseColor("#FD3D00"));
			}
		} else {
			viewHolder.title.setTextColor(Color.BLACK);
			viewHolder.container.setBackgroundColor(Color.parseColor("#D4D4D4"));
		}

		return convertView;
	}
}
