/*
 * Late-bitmap handler for GalleryAdapter that finds the target view by its title tag in the
 * adapter's gallery.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.BitmapCallback;

final class GalleryImageCallback implements BitmapCallback {
	final GalleryAdapter owner;

	GalleryImageCallback(GalleryAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onBitmapLoaded(String filename, Bitmap bitmap) {
		// Null when no view in the gallery carries this tag any more; then nothing is set.
		ImageView imageView = (ImageView) owner.gallery.findViewWithTag(filename);
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
		}

	}

}
