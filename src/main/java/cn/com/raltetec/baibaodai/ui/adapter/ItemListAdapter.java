/*
 * Backs a reorderable list of ItemTriple entries, each drawn as a small thumbnail with a title.
 * Callers move an entry with swapItems and blank one slot with setHiddenPosition. Only
 * setHiddenPosition triggers a redraw, so a swap shows up at the next notify.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.image.ImageLoader;
import cn.com.raltetec.baibaodai.model.ItemTriple;

import java.util.ArrayList;
import java.util.Collections;

public final class ItemListAdapter extends BaseAdapter {
	private Context context;
	ArrayList items;
	private boolean selected = false;
	private int hiddenPosition = -1;

	public ItemListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Pass -1 to show every row again, since no position equals it.
	 */
	public final void setHiddenPosition(int position) {
		this.hiddenPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Swaps in place without notifying, so swapItems(0, 2) on [A, B, C] gives [C, B, A]. Indexes
	 * out of range make Collections.swap throw.
	 */
	public final void swapItems(int oldPosition, int newPosition) {
		Collections.swap(this.items, oldPosition, newPosition);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ThumbHolder holder = null;

		if (convertView == null) {
			convertView = LinearLayout.inflate(this.context,
					R.layout.list_item_thumb_small, (ViewGroup) null);
			holder = new ThumbHolder();
			holder.image = ((ImageView) convertView
					.findViewById(R.id.thumb_image_small));
			holder.title = ((TextView) convertView
					.findViewById(R.id.tv_thumb_label));
			convertView.setTag(holder);
		} else {
			holder = (ThumbHolder) convertView.getTag();
		}

		ItemTriple ent = (ItemTriple) this.items.get(position);
		holder.entry = ent;

		// The entry's summary is the image key. A drawable returned at once is set here; otherwise
		// the request carries a DrawableCallback for this adapter.
		Drawable bitmap = ImageLoader.getInstance().loadDrawable(null, 0,
				ent.summary, holder.image,
				new DrawableCallback(ItemListAdapter.this));
		if (bitmap != null) {
			holder.image.setImageDrawable(bitmap);
		}

		holder.title.setText(ent.title);

		// the item being dragged keeps its slot but is not drawn
		if (position == this.hiddenPosition) {
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
