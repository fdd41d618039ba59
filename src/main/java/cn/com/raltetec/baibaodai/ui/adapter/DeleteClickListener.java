/*
 * Turns a tap on a grid cell's delete button into a "website.del" broadcast sent through the
 * adapter's context. The broadcast carries the AppInfo and the position captured when the cell was
 * bound, and any removal is left to receivers of that action.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.model.AppInfo;

final class DeleteClickListener implements View.OnClickListener {
	final DragGridAdapter adapter;
	private final AppInfo catalogItem;
	private final int position;

	DeleteClickListener(DragGridAdapter adapter, AppInfo item, int position) {
		this.adapter = adapter;
		this.catalogItem = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent("website.del");
		intent.putExtra("catalog", this.catalogItem);
		intent.putExtra("position", this.position);
		adapter.context.sendBroadcast(intent);
	}
}
