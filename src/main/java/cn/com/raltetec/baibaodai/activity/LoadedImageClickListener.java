/*
 * Click handler for one image in a content page: it keeps the tapped image's index and the page's
 * item, then opens HappyImageActivity with both, reaching the activity through parent.owner.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.model.ContentItem;

/**
 * Opens the image viewer at this image's index, for images that loaded later.
 */
final class LoadedImageClickListener implements View.OnClickListener{
	final ImageLoadCallback parent;
	private final int index;
	private final ContentItem item;
	LoadedImageClickListener(ImageLoadCallback parent, int index,ContentItem item) {
		this.parent=parent;
		this.index=index;
		this.item=item;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.owner.activity, HappyImageActivity.class);
		intent.putExtra("index", index);
		// The whole list goes along, and index is a position in this same list, for example 2 for
		// its third URL.
		intent.putStringArrayListExtra("imageList", item.getImageList());
		parent.owner.activity.startActivity(intent);
	}	

}
