/*
 * Late-bitmap handler for HistoryAdapter that finds the row image by its url tag in the adapter's
 * list view.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.BitmapCallback;

final class HistoryImageCallback implements BitmapCallback {
	final HistoryAdapter owner;

	HistoryImageCallback(HistoryAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onBitmapLoaded(String aImageName, Bitmap bitmap) {

		// Null once no visible row carries this url, for example after the row was rebound; the
		// bitmap is then dropped.
		ImageView imageView = (ImageView) owner.listView.findViewWithTag(aImageName);
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

}
