/*
 * Late-drawable handler for ScrollListAdapter; it finds the row image by url tag in the adapter's
 * ScrollRefreshListView and ignores the view it is handed.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;

final class ScrollDrawableCallback implements ImageLoadListener {
	final ScrollListAdapter owner;

	ScrollDrawableCallback(ScrollListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onImageLoaded(ImageView imageView, Drawable drawable, String aImageName) {
		// Null when no row carries this url any more; then the drawable is dropped, and only a
		// match is logged and set.
		ImageView view = (ImageView) owner.listView.findViewWithTag(aImageName);
		if (drawable != null && view != null) {
			Log.e("info", "aImageName==" + aImageName);
			view.setImageDrawable(drawable);
		}

	}

}
