/*
 * Image-load listener that puts a loaded drawable straight into the ImageView it is handed; a null
 * drawable leaves that view unchanged.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;

/**
 * 图片加载完成后设置到传入的ImageView
 * 
 * 
 */
final class DrawableCallback implements ImageLoadListener {
	final ItemListAdapter owner;

	DrawableCallback(ItemListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onImageLoaded(ImageView imageView, Drawable drawable, String aImageName) {
		// Writes to the given view without checking its tag, so the view is not matched against
		// aImageName.
		if (drawable != null) {
			imageView.setImageDrawable(drawable);
		}
	}
}
