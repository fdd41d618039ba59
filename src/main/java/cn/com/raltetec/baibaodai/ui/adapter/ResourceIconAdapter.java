/*
 * Lists the items of an ItemListHolder as CommentGroup rows, each with a text label and an icon
 * picked from the drawable resources by name. Row views are recycled through the IconViewHolder
 * kept in their tag.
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
import cn.com.raltetec.baibaodai.model.CommentGroup;
import cn.com.raltetec.baibaodai.model.ItemListHolder;

public final class ResourceIconAdapter extends BaseAdapter {
	private Context context;
	private ItemListHolder group;

	public ResourceIconAdapter(Context context, ItemListHolder group) {
		this.context = context;
		this.group = group;
	}

	public final int getCount() {
		return this.group.items.size();
	}

	public final Object getItem(int position) {
		return this.group.items.get(position);
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		IconViewHolder holder = null;

		if (convertView == null) {
			holder = new IconViewHolder();
			convertView = RelativeLayout.inflate(this.context,
					R.layout.list_item_arrow_image, (ViewGroup) null);
			holder.label = ((TextView) convertView
					.findViewById(R.id.tv_label_normal));
			holder.icon = ((ImageView) convertView.findViewById(R.id.imv_icon));

			convertView.setTag(holder);
		} else {
			holder = (IconViewHolder) convertView.getTag();
		}

		// Items are cast to CommentGroup, so any other element type throws ClassCastException.
		CommentGroup item = (CommentGroup) this.group.items.get(position);

		holder.label.setText(item.id);
		// the icon is looked up by its drawable resource name
		int drawableId = this.context.getResources().getIdentifier(item.name,
				"drawable", this.context.getPackageName());
		holder.icon.setImageResource(drawableId);

		return convertView;
	}
}
