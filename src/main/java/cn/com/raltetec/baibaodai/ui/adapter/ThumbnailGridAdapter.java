/*
 * Shows PageInfo entries as a grid of thumbnails, each keyed by the entry's title. getView tags
 * the ImageView with that key and asks ImageFetcher for the "thumb" image. A bitmap returned at
 * once is shown directly. Otherwise a default picture is set, which ThumbnailCallback may later
 * replace on the view still carrying the tag.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.image.ImageFetcher;
import cn.com.raltetec.baibaodai.model.PageInfo;

import java.util.ArrayList;

public final class ThumbnailGridAdapter extends BaseAdapter {
	GridView gridView;
	private Context context;
	private ArrayList items;

	public ThumbnailGridAdapter(Context context, ArrayList items,
			GridView gridView) {
		this.context = context;
		this.items = items;
		this.gridView = gridView;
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
		ThumbnailViewHolder holder = null;

		// Only a new row is inflated; a recycled row reuses the holder stored in its tag.
		if (convertView == null) {
			holder = new ThumbnailViewHolder();

			convertView = LinearLayout.inflate(this.context,
					R.layout.list_item_image1_thumbnail, (ViewGroup) null);

			holder.thumbnail = ((ImageView) convertView
					.findViewById(R.id.tv_gallery_item));
			convertView.setTag(holder);
		} else {
			holder = (ThumbnailViewHolder) convertView.getTag();
		}

		PageInfo item = (PageInfo) this.items.get(position);
		holder.item = item;

		// the tag lets the async callback find this view again
		holder.thumbnail.setTag(item.title);

		Bitmap bitmap = ImageFetcher.getInstance().loadImageWithPriority(
				"thumb", item.title,
				new ThumbnailCallback(ThumbnailGridAdapter.this), 0);
		// Setting the default on a miss also clears any thumbnail left from the row's previous
		// entry.
		if (bitmap != null) {
			holder.thumbnail.setImageBitmap(bitmap);
		} else {
			holder.thumbnail.setImageResource(R.drawable.image_s_default);
		}

		return convertView;
	}
}
