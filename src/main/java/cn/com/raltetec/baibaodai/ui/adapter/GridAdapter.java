/*
 * Grid adapter over ContentItem entries; each cell shows a network image and its sort name. Cells
 * are recycled through a GridHolder kept in the view's tag. Each bind tags the image with its url
 * and asks ImageFetcher for the bitmap, giving it a GridBitmapCallback built with this adapter for
 * late arrivals. While no bitmap is ready, the cell shows one of six colors chosen by position.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.image.ImageFetcher;
import cn.com.raltetec.baibaodai.model.ContentItem;

import java.util.ArrayList;

/**
 * Grid目录Adapter
 * 
 * 
 */
public final class GridAdapter extends BaseAdapter {
	private Context context;
	ArrayList items;
	private boolean hidden = false;
	/**
	 * -1 hides no cell; the cell at this position is made invisible.
	 */
	private int selectedPosition = -1;
	/**
	 * Six placeholder colors, indexed by position modulo 6.
	 */
	private ArrayList colors;
	View rootView;

	public GridAdapter(Context context, ArrayList items, View rootView) {
		colors = new ArrayList(6);

		this.context = context;
		this.items = items;
		this.rootView = rootView;

		colors.add(Integer.valueOf(Color.parseColor("#3399FF")));
		colors.add(Integer.valueOf(Color.parseColor("#669900")));
		colors.add(Integer.valueOf(Color.parseColor("#663366")));
		colors.add(Integer.valueOf(Color.parseColor("#990000")));
		colors.add(Integer.valueOf(Color.parseColor("#CC9933")));
		colors.add(Integer.valueOf(Color.parseColor("#339999")));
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
		if (convertView == null) {
			convertView = LinearLayout.inflate(context, R.layout.happy_home_item, null);
			GridHolder viewHolder = new GridHolder();

			viewHolder.image = (ImageView) convertView.findViewById(R.id.grid_icon);
			viewHolder.title = (TextView) convertView.findViewById(R.id.sort_name);

			convertView.setTag(viewHolder);

			// The height is half the screen width left after three paddings: a width of 720 and a
			// padding of 20 give (720 - 60) / 2 = 330. It is set only on first inflation, and
			// recycled cells keep it.
			viewHolder.image.setMinimumHeight((ScreenUtil.screenWidth - ScreenUtil.getPadding() * 3) / 2);
			viewHolder.image.setMaxHeight((ScreenUtil.screenWidth - ScreenUtil.getPadding() * 3) / 2);
		}

		GridHolder holder = (GridHolder) convertView.getTag();

		ContentItem gridItem = (ContentItem) items.get(position);
		holder.post = gridItem;

		// The url tag lets GridBitmapCallback find this image under rootView.
		holder.image.setTag(gridItem.imageUrl);

		Bitmap bitmap = ImageFetcher.getInstance().loadImage("net", gridItem.imageUrl, new GridBitmapCallback(this));

		if (bitmap != null) {
			// Clears the placeholder color behind the bitmap.
			holder.image.setBackgroundColor(Color.TRANSPARENT);
			holder.image.setImageBitmap(bitmap);
		} else {
			// A recycled cell drops the picture of its earlier item, so the color shows.
			holder.image.setImageDrawable(null);
			// Both branches pick the same color, because position % 6 equals position below 6;
			// position 8 gives index 2, the third color.
			if (position < 6) {
				int index = position;
				int color = ((Integer) colors.get(index)).intValue();
				holder.image.setBackgroundColor(color);
			} else {
				int index = position % 6;
				int color = ((Integer) colors.get(index)).intValue();
				holder.image.setBackgroundColor(color);
			}
		}

		// Set on every bind, so a recycled cell never keeps its earlier name.
		holder.title.setText(gridItem.sortName);

		// INVISIBLE keeps the cell's space so other cells do not shift; the else branch restores
		// recycled cells that were hidden at the selected position.
		if (position == selectedPosition) {
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
