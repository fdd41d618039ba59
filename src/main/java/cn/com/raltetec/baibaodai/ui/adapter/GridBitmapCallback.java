/*
 * Shows a loaded bitmap in the GridAdapter image view whose tag equals the loaded name. The lookup
 * happens when loading finishes, so if that view was retagged in the meantime, no view is found
 * and the bitmap is dropped.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.BitmapCallback;

final class GridBitmapCallback implements BitmapCallback {
	final GridAdapter owner;

	GridBitmapCallback(GridAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onBitmapLoaded(String filename, Bitmap bitmap) {
		// Searches rootView by url tag and clears the placeholder color before showing the bitmap.
		ImageView imageView = (ImageView) owner.rootView.findViewWithTag(filename);
		if (bitmap != null && imageView != null) {
			imageView.setBackgroundColor(Color.TRANSPARENT);
			imageView.setImageBitmap(bitmap);
		}
	}

}
