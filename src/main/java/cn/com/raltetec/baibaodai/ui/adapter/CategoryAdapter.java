/*
 * Shows the children of a Section as rows, each with a ToggleEntry title and a selected or
 * unselected icon. Row views are recycled, and each keeps its CategoryViewHolder in its tag.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.Section;
import cn.com.raltetec.baibaodai.model.ToggleEntry;

public final class CategoryAdapter extends BaseAdapter {
	private Context context;
	private Section group;
	private int selectedPosition = -1;

	public CategoryAdapter(Context context, Section group) {
		this.context = context;
		this.group = group;
	}

	public final int getCount() {
		return this.group.children.size();
	}

	public final Object getItem(int position) {
		return this.group.children.get(position);
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;

		// The layout is inflated and its child views looked up only for a new view. A recycled
		// view gets its holder back from the tag.
		if (convertView == null) {
			holder = new CategoryViewHolder();

			convertView = RelativeLayout.inflate(this.context,
					R.layout.list_item_website_edit_selector, (ViewGroup) null);

			holder.titleText = ((TextView) convertView
					.findViewById(R.id.tv_bookmark_label));
			holder.iconView = ((ImageView) convertView
					.findViewById(R.id.imv_selected));

			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		// Each child is cast to ToggleEntry, so any other element type throws ClassCastException.
		ToggleEntry item = (ToggleEntry) this.group.children.get(position);
		holder.item = item;

		holder.titleText.setText(item.title);

		// Both branches set an icon, so a recycled row never keeps the previous entry's state.
		if (item.selected) {
			holder.iconView
					.setImageResource(R.drawable.home_website_manager_selected);
		} else {
			holder.iconView
					.setImageResource(R.drawable.home_website_manager_unselected);
		}

		return convertView;
	}
}
