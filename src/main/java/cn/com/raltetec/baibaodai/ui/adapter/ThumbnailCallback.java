/*
 * Sends a loaded thumbnail to the ThumbnailGridAdapter cell whose ImageView is still tagged with
 * that path. Null bitmaps and views rebound to another path are skipped.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.BitmapCallback;

final class ThumbnailCallback implements BitmapCallback {
	final ThumbnailGridAdapter adapter;

	ThumbnailCallback(ThumbnailGridAdapter thumbnailGridAdapter) {
		this.adapter = thumbnailGridAdapter;
	}

	public final void onBitmapLoaded(String path, Bitmap bitmap) {
		ImageView iv = (ImageView) this.adapter.gridView.findViewWithTag(path);
		if ((bitmap != null) && (iv != null))
			iv.setImageBitmap(bitmap);
	}
}
