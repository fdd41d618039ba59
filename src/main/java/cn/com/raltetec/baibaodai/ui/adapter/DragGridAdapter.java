package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.image.ImageLoader;
import cn.com.raltetec.baibaodai.image.ImageTask;
import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.ui.component.DragGridView;

import java.util.Collections;
import java.util.List;

/**
 * Grid of AppInfo icons that can be reordered by dragging. In edit mode each cell shows a delete
 * or edit button.
 */
public final class DragGridAdapter extends BaseListAdapter {
	Context context;
	DragGridView gridView;
	private List items;
	private boolean editMode = false;
	private int hiddenPosition = -1;

	public DragGridAdapter(Context context, DragGridView gridView, List items) {
		this.context = context;
		this.gridView = gridView;
		this.items = items;
	}

	/**
	 * -1 hides no cell. Redraws so that the dragged cell's slot stays blank.
	 */
	public final void setHiddenPosition(int position) {
		this.hiddenPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Swaps in the shared list without redrawing. The caller must refresh.
	 */
	public final void swapItems(int start, int end) {
		Collections.swap(this.items, start, end);
	}

	public final boolean isEditMode() {
		return this.editMode;
	}

	public final void enterEditMode() {
		this.editMode = true;
		notifyDataSetChanged();
	}

	/**
	 * Resets the grid's drag mode to 0 before redrawing without buttons.
	 */
	public final void exitEditMode() {
		this.gridView.setDragMode(0);
		this.editMode = false;
		notifyDataSetChanged();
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
		GridViewHolder holder = null;

		if (convertView == null) {
			int colWidth = this.gridView.getHeight()
					- this.gridView.getPaddingTop()
					- this.gridView.getPaddingBottom();

			convertView = LinearLayout.inflate(this.context,
					R.layout.list_item_website_editor, (ViewGroup) null);
			holder = new GridViewHolder();
			holder.image = ((ImageView) convertView
					.findViewById(R.id.imv_appstore_bookmark_icon));
			holder.title = ((TextView) convertView
					.findViewById(R.id.tv_bookmark_label));
			holder.deleteButton = ((ImageView) convertView
					.findViewById(R.id.imv_sort_delete));
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		AppInfo item = (AppInfo) this.items.get(position);

		holder.item = item;

		holder.title.setText(item.title);

		// The icon tag lets the image callbacks find this ImageView with findViewWithTag. Once the
		// view is recycled for another icon, late results for the old icon find no view.
		holder.image.setTag(item.icon);
		
		// Deletable items load by task type, which is 0 without a localPath and 1 with one. The
		// category icon shows until an image is available.
		if (item.canDelete) {
			ImageTask task = new ImageTask();
			if (item.localPath == null) {
				task.type = 0;
			} else {
				task.type = 1;
			}

			Drawable drawable = ImageLoader.getInstance().loadDrawableByType(
					task, position, item.icon, holder.image,
					new GridImageCallback(DragGridAdapter.this));

			if (drawable != null) {
				holder.image.setImageDrawable(drawable);
			} else {
				holder.image.setImageResource(R.drawable.icon_appstore_category1);
			}
		} else {
			Drawable drawable = ImageLoader.getInstance().loadDrawable(null,
					position, item.icon, holder.image,
					new GridImageFallbackCallback(DragGridAdapter.this));
			if (drawable != null) {
				holder.image.setImageDrawable(drawable);
			}
		}

		if (position == this.hiddenPosition) {
			// The hidden cell keeps its grid slot but is not drawn.
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}

		// Items of type 3 never get a button. Deletable items get a delete action, while the others
		// get an edit icon whose click does nothing.
		if ((this.editMode) && (item.type != 3)) {
			holder.deleteButton.setVisibility(View.VISIBLE);

			if (item.canDelete) {
				holder.deleteButton.setImageResource(R.drawable.apps_delete_pic);
				// The listener captures the position at bind time, so it must be rebound after any
				// swap.
				holder.deleteButton.setOnClickListener(new DeleteClickListener(
						DragGridAdapter.this, item, position));
			} else {
				holder.deleteButton.setImageResource(R.drawable.apps_edit_icon_pic);
				holder.deleteButton
						.setOnClickListener(new EmptyClickListener(this));
			}
		} else {
			holder.deleteButton.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
