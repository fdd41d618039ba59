/*
 * Opens the image viewer at one picture of an article by starting HappyImageActivity with the
 * image's zero-based index and the item's full image list.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.model.ContentItem;

final class ImageClickListener implements View.OnClickListener {
	final ContentPagerAdapter adapter;
	
	private final int index;
	private final ContentItem content;
	
	ImageClickListener(ContentPagerAdapter adapter, int index, ContentItem content) {
		this.adapter = adapter;
		this.index = index;
		this.content = content;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent(adapter.activity, HappyImageActivity.class);
		// The index counts image parts only, as assigned in createArticlePage, and must match the
		// order of getImageList.
		intent.putExtra("index", index);
		intent.putStringArrayListExtra("imageList", content.getImageList());
		adapter.activity.startActivity(intent);
	}
}
