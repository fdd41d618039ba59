/*
 * Deletes one history entry when its button is tapped: first the database row by id, then the
 * adapter's list entry. The position is captured when the listener is built, so it is only right
 * while the list has not shifted since that bind.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.view.View;

import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class HistoryDeleteClickListener implements View.OnClickListener {
	final HistoryAdapter owner;
	private final ContentItem post;
	private final int position;

	HistoryDeleteClickListener(HistoryAdapter adapter, ContentItem item, int position) {
		owner = adapter;
		post = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Deletes the collected record by id string first. It then removes the list entry at the
		// position captured at bind time and redraws.
		HappyDatabase.getInstance(owner.context).deleteCollection(post.id + "");
		owner.items.remove(position);
		owner.notifyDataSetChanged();
	}

}
