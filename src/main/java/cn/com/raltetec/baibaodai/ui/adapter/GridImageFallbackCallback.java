/*
 * Works like GridImageCallback but serves icons of non-deletable items. A drawable goes only to
 * the grid ImageView still tagged with its URL, and null results are dropped.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;

final class GridImageFallbackCallback implements ImageLoadListener {
	final DragGridAdapter adapter;

	GridImageFallbackCallback(DragGridAdapter gridAdapter) {
		this.adapter = gridAdapter;
	}

	public final void onImageLoaded(ImageView imageView, Drawable d, String url) {
		ImageView iv = (ImageView)adapter.gridView.findViewWithTag(url);
		
		if ((d != null) && (iv != null))
			iv.setImageDrawable(d);
	}
}
