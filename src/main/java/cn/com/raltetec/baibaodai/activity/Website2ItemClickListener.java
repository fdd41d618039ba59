/*
 * Opens the tapped website grid item, but only while the grid is not in a drag or edit mode. The
 * item's kind is read from the GridViewHolder stored as the cell's tag.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.ui.adapter.GridViewHolder;
import cn.com.raltetec.baibaodai.ui.component.DragGridView;

final class Website2ItemClickListener implements AdapterView.OnItemClickListener {
	final Website2Activity activity;
	private final DragGridView gridView;

	Website2ItemClickListener(Website2Activity a, DragGridView gv) {
		activity = a;
		gridView = gv;
	}

	public final void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		// Drag mode 0 is the idle state. During editing (modes 1 and 2, set by the long-click
		// listener) taps are ignored.
		if (gridView.getDragMode() == 0) {
			GridViewHolder holder = (GridViewHolder) v.getTag();
			// Type 1 is a website: it opens in BrowserActivity with its title, url and a
			// "collected" flag. That flag is true when the url is already stored in the website
			// table.
			if (holder.item.type == 1) {
				Intent intent = new Intent(activity, BrowserActivity.class);
				intent.putExtra("title", holder.item.title);
				intent.putExtra("url", holder.item.url);
				intent.putExtra("collected", AppDatabase.getInstance(activity)
						.hasWebsiteUrl(holder.item.url));
				// Both launches use request code 0.
				activity.startActivityForResult(intent, 0);
			} else if (holder.item.type == 2) {
				// nothing to open for this type
			} else if (holder.item.type == 0) {

			} else if (holder.item.type == 3) {
				// Type 3 opens WebsiteTypeActivity. Types 0 and 2 do nothing on a tap.
				Intent wintent = new Intent(activity, WebsiteTypeActivity.class);
				activity.startActivityForResult(wintent, 0);
			}
		}
	}
}
