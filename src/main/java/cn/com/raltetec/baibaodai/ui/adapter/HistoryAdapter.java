/*
 * List adapter over ContentItem entries; each row shows an image, a title, the tops and downs
 * counts and a date. An editing mode shows a delete button on each row. startEditing sets the flag
 * and redraws, and each getView then wires a HistoryDeleteClickListener with the row's entry and
 * position. Images load through ImageFetcher, and HistoryImageCallback puts late bitmaps into the
 * row it finds by url tag in listView.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.image.ImageFetcher;
import cn.com.raltetec.baibaodai.model.ContentItem;

import java.util.ArrayList;

/**
 * 列表Adapter，编辑状态下可删除条目
 * 
 * 
 */
public final class HistoryAdapter extends BaseAdapter {

	/**
	 * view绑定Adapter的数据
	 */
	ArrayList items;
	Context context;

	private boolean editing = false;
	private int selectedPosition = -1;

	/**
	 * Searched by HistoryImageCallback for the image view tagged with a loaded url.
	 */
	ListView listView;
	/**
	 * Shared field overwritten on every getView; it holds the holder of the row bound last.
	 */
	HistoryHolder holder = null;

	/**
	 * 构造器
	 * 
	 * @param items
	 *            需要和该view绑定的Adapter数据
	 */
	public HistoryAdapter(Context context, ArrayList items, ListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
	}

	/**
	 * Only clears the flag without notifying, so rows keep their delete buttons until the list
	 * next calls getView.
	 */
	public final void cancelEditing() {
		editing = false;
	}

	/**
	 * notifyDataSetChanged makes every visible row rebind and show its delete button.
	 */
	public final void startEditing() {
		editing = true;
		notifyDataSetChanged();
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

		// A row is inflated only when there is nothing to recycle; otherwise its holder comes back
		// from the tag.
		if (convertView == null) {
			convertView = LinearLayout.inflate(context, R.layout.happy_list_collection_item, null);
			holder = new HistoryHolder();

			holder.image = (ImageView) convertView.findViewById(R.id.list_icon);
			holder.title = (TextView) convertView.findViewById(R.id.list_title);
			holder.countsView = (TextView) convertView.findViewById(R.id.list_critical);
			holder.dateView = (TextView) convertView.findViewById(R.id.list_date);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.del);

			convertView.setTag(holder);
		} else {
			holder = (HistoryHolder) convertView.getTag();
		}
		// The tag is replaced on each bind, so a late callback for the row's earlier url no longer
		// finds this view.
		holder.image.setTag(entry.imageUrl);
		holder.post = entry;
		// With a null url no load starts, and the image view keeps whatever it showed before.
		if (entry.imageUrl != null) {
			Bitmap bitmap = ImageFetcher.getInstance().loadImage("net", entry.imageUrl, new HistoryImageCallback(this));
			if (bitmap != null) {
				holder.image.setImageBitmap(bitmap);
			} else {
				holder.image.setImageResource(R.drawable.happy_list_icon);
			}
		}

		// The listener is rebuilt on each bind, so it carries the current entry and position, not
		// those of a recycled row's earlier item.
		if (editing) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setOnClickListener(new HistoryDeleteClickListener(this, entry, position));
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}

		holder.title.setText(entry.title);
		// Tops 3 and downs 1 give 顶:3拍:1.
		holder.countsView.setText("顶:" + entry.tops + "拍:" + entry.downs);
		holder.dateView.setText(entry.date);

		// INVISIBLE, not GONE, keeps the row's height; the else branch resets rows recycled from
		// the selected position.
		if (position == selectedPosition) {
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
