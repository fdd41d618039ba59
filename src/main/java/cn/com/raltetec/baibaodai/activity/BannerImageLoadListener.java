/*
 * Receives the image loader's completion callback and copies the delivered drawable into the
 * ImageView the loader hands back. The view to update is never stored here, and the url argument
 * is not consulted.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;

/**
 * Sets the banner image when the loader finishes later. A null drawable leaves the view as it was.
 */
final class BannerImageLoadListener implements ImageLoadListener {

    final HappyHomeHandler owner;

    BannerImageLoadListener(HappyHomeHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void onImageLoaded(ImageView imageView, Drawable drawable, String url) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
