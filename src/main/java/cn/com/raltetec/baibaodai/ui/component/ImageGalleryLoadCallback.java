/*
 * Loader callback that shows a loaded bitmap in the gallery's image view tagged with the bitmap's
 * path.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.graphics.Bitmap;
import cn.com.raltetec.baibaodai.image.BitmapCallback;

final class ImageGalleryLoadCallback implements BitmapCallback {

	final ImageGalleryView galleryView;
	
	ImageGalleryLoadCallback(ImageGalleryView galleryView)
	{
		this.galleryView = galleryView;
	}
	/* (non-Javadoc)
	 * @see cn.com.raltetec.baibaodai.image.BitmapCallback#onBitmapLoaded(java.lang.String, android.graphics.Bitmap)
	 */

	@Override
	public final void onBitmapLoaded(String path, Bitmap data) {
		
		
		// A MyImageView tagged with this exact path must exist in the gallery, since the result is
		// cast and used without a check.
		MyImageView imgView = (MyImageView) galleryView.findViewWithTag(path);
		
		imgView.setImageBitmap(data);
		
	}

}
