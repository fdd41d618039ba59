/*
 * Lists the Tag entries of a CommentGroup as rows with a name and a number. Row views are recycled
 * through the NumberViewHolder kept in their tag.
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
import cn.com.raltetec.baibaodai.activity.UsefulNumbersListActivity;
import cn.com.raltetec.baibaodai.model.CommentGroup;
import cn.com.raltetec.baibaodai.model.Tag;

public final class UsefulNumbersAdapter extends BaseAdapter {
	private Context context;
	private CommentGroup group;
	private UsefulNumbersListActivity activity;

	public UsefulNumbersAdapter(Context context,
			UsefulNumbersListActivity activity, CommentGroup group) {
		this.context = context;
		this.group = group;
		this.activity = activity;
	}

	/**
	 * The row count reads group.entries directly, so changes to that list appear once the adapter
	 * is notified.
	 */
	public final int getCount() {
		return this.group.entries.size();
	}

	public final Object getItem(int position) {
		return this.group.entries.get(position);
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		NumberViewHolder holder = null;

		if (convertView == null) {
			holder = new NumberViewHolder();
			convertView = RelativeLayout.inflate(this.context,
					R.layout.list_use_number_item, (ViewGroup) null);
			holder.nameText = ((TextView) convertView
					.findViewById(R.id.tv_label_normal));
			holder.numberText = ((TextView) convertView
					.findViewById(R.id.tv_number));
			holder.callIcon = ((ImageView) convertView
					.findViewById(R.id.imv_call_icon));

			convertView.setTag(holder);
		} else {
			holder = (NumberViewHolder) convertView.getTag();
		}

		// Entries are cast to Tag, so any other element type throws ClassCastException.
		Tag item = (Tag) this.group.entries.get(position);

		// The name view shows the entry's value field, and the number view shows its name field.
		holder.nameText.setText(item.value);
		holder.numberText.setText(item.name);

		return convertView;
	}
}
