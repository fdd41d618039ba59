/*
 * Click handler that opens HappyImageActivity on one item's image list, starting at the given
 * position.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.model.ContentItem;

final class OpenImageListener implements View.OnClickListener {
	final HappyContentPagerAdapter owner;
	private final int index;
	private final ContentItem item;
	OpenImageListener(HappyContentPagerAdapter owner,int index,ContentItem item) {
		this.owner = owner;
		this.index=index;
		this.item=item;
	}

	@Override
	public void onClick(View v) {
		// The adapter's activity serves as both the intent's context and its launcher.
		Intent intent = new Intent(owner.activity, HappyImageActivity.class);
		// The position and the item's whole list travel as extras under the keys "index" and
		// "imageList".
		intent.putExtra("index", index);
		intent.putStringArrayListExtra("imageList", item.getImageList());
		owner.activity.startActivity(intent);
	}

}
