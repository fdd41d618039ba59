/*
 * Applies an icon loaded for a deletable DragGridAdapter item to whichever grid ImageView is still
 * tagged with its URL. It ignores the passed view, and a null drawable or a missing view changes
 * nothing.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;

final class GridImageCallback implements ImageLoadListener {
	final DragGridAdapter adapter;

	GridImageCallback(DragGridAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onImageLoaded(ImageView imageView, Drawable d, String url) {
		ImageView iv = (ImageView) this.adapter.gridView.findViewWithTag(url);

		if ((d != null) && (iv != null))
			iv.setImageDrawable(d);
	}
}
