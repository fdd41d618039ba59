/*
 * Late-drawable handler for PhotoGalleryAdapter; it ignores the ImageView it is handed and looks
 * up the target by image name in the gallery.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;

final class PhotoDrawableCallback implements ImageLoadListener {
	final PhotoGalleryAdapter owner;

	PhotoDrawableCallback(PhotoGalleryAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onImageLoaded(ImageView imageView, Drawable drawable, String aImageName) {
		if (drawable != null) {
			// Only a view still tagged with this title is updated.
			ImageView view = (ImageView) owner.gallery.findViewWithTag(aImageName);
			if (view != null) {
				view.setImageDrawable(drawable);
			}
		}
	}
}
