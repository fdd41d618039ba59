/*
 * Single-choice list over the Section entries of a ResultList. The row at selectedPosition gets a
 * blue background and white text, and the others get a transparent background with #1984BA text.
 * Each row's holder also keeps the code of the Section it shows, where the row view's tag makes it
 * reachable.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.ResultList;
import cn.com.raltetec.baibaodai.model.Section;

public final class SelectableListAdapter extends BaseAdapter {
	private Context context;
	private ResultList items;
	/**
	 * The value -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	public SelectableListAdapter(Context context, ResultList items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Only stores the index, so rows redraw only after the caller calls notifyDataSetChanged.
	 */
	public final void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	public final int getCount() {
		return this.items.results.size();
	}

	public final Object getItem(int position) {
		return this.items.results.get(position);
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		SelectableViewHolder holder = null;

		if (convertView == null) {
			holder = new SelectableViewHolder();

			convertView = RelativeLayout.inflate(this.context,
					R.layout.list_item_placelist, (ViewGroup) null);

			holder.nameText = ((TextView) convertView
					.findViewById(R.id.tv_label_normal));

			convertView.setTag(holder);
		} else {
			holder = (SelectableViewHolder) convertView.getTag();
		}

		// Both branches reset background and text colour, so recycled rows lose an old highlight.
		if (this.selectedPosition == position) {
			convertView.setBackgroundResource(R.drawable.listview_item_blue);
			holder.nameText.setTextColor(Color.WHITE);
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
			holder.nameText.setTextColor(Color.parseColor("#1984BA"));
		}

		Section section = (Section) this.items.results.get(position);

		holder.nameText.setText(section.name);

		// Rebinding a recycled row overwrites this value, so the holder always matches the section
		// on screen.
		holder.value = section.code;

		return convertView;
	}
}
