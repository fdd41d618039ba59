/*
 * Declares a callback receiving an ImageView, a Drawable and a URL.
 */
package cn.com.raltetec.baibaodai.image.callback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoadListener {
	void onImageLoaded(ImageView view, Drawable drawable, String url);
}
