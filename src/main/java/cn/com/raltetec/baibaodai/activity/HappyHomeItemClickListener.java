/*
 * Grid click handler for the reader home that opens HappyListActivity for the tapped category.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.ui.adapter.GridHolder;

final class HappyHomeItemClickListener implements AdapterView.OnItemClickListener {
	final HappyHomeActivity activity;

	HappyHomeItemClickListener(HappyHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each grid cell must carry a GridHolder tag. The list screen opens for that cell's sort
		// key and name.
		GridHolder holder = (GridHolder) view.getTag();
		// A cell whose tag is missing or is not a GridHolder fails here with an exception before
		// anything opens.
		ContentItem post = holder.post;
		Intent intent = new Intent(activity, HappyListActivity.class);
		intent.putExtra("sortKey", post.sortKey);
		intent.putExtra("sortName", post.sortName);
		activity.startActivity(intent);
	}

}
