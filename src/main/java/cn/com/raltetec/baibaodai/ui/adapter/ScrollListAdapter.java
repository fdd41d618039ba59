/*
 * Adapter for a ScrollRefreshListView over ContentItem entries; each row shows an image, a title,
 * the tops and downs counts and a date. Rows are recycled through a ScrollHolder kept in the
 * view's tag. Each bind tags the image with its url and asks ImageLoader for the drawable. Until
 * ScrollDrawableCallback finds the row by that tag, the row shows a default icon.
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
import cn.com.raltetec.baibaodai.image.ImageTask;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.ui.component.ScrollRefreshListView;

import java.util.ArrayList;

/**
 * 可刷新列表的Adapter
 * 
 * 
 */
public final class ScrollListAdapter extends BaseAdapter {

	/**
	 * view绑定Adapter的数据
	 */
	ArrayList items;
	private Context context;

	private boolean editing = false;
	private int selectedPosition = -1;

	/**
	 * Searched by ScrollDrawableCallback for the image view tagged with a loaded url.
	 */
	ScrollRefreshListView listView;
	/**
	 * Shared field overwritten on each getView with the current row's holder.
	 */
	ScrollHolder holder = null;

	/**
	 * 构造器
	 * 
	 * @param context
	 *            view的context
	 * @param items
	 *            需要和该view绑定的Adapter数据
	 */
	public ScrollListAdapter(Context context, ArrayList items, ScrollRefreshListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
	}

	/**
	 * 获得item的个数
	 */
	public final int getCount() {
		return items.size();
	}

	/**
	 * 获得item的数据
	 */
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * 获得item的Id
	 */
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * 获得指定位置的可见view
	 */

	public final View getView(int position, View convertView, ViewGroup parent) {
		ContentItem entry = (ContentItem) items.get(position);

		if (convertView == null) {
			convertView = LinearLayout.inflate(context, R.layout.happy_list_item, null);
			holder = new ScrollHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.list_icon);
			holder.title = (TextView) convertView.findViewById(R.id.list_title);
			holder.countsView = (TextView) convertView.findViewById(R.id.list_critical);
			holder.dateView = (TextView) convertView.findViewById(R.id.list_date);
			convertView.setTag(holder);
		} else {
			holder = (ScrollHolder) convertView.getTag();
		}
		// A new task for every bind; the row's position is passed to loadDrawable along with the
		// url.
		ImageTask task = new ImageTask();
		// The tag is set before loading, so a late drawable goes to whichever row carries this url
		// at that time.
		holder.image.setTag(entry.imageUrl);
		holder.post = entry;
		Drawable drawable = ImageLoader.getInstance().loadDrawable(task, position, entry.imageUrl, holder.image, new ScrollDrawableCallback(this));

		// The default icon also replaces an earlier item's image on a recycled row.
		if (drawable != null) {
			holder.image.setImageDrawable(drawable);
		} else {
			holder.image.setImageResource(R.drawable.happy_list_icon);
		}

		holder.title.setText(entry.title);
		// Tops 5 and downs 2 show 顶:5拍:2.
		holder.countsView.setText("顶:" + entry.tops + "拍:" + entry.downs);
		holder.dateView.setText(entry.date);

		// INVISIBLE keeps the row's space; the else branch restores rows recycled from the hidden
		// position.
		if (position == selectedPosition) {
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
