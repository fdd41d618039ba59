/*
 * Image loader listener for shortcut panel icons. When a load finishes it sets the drawable on the
 * target ImageView, and a null result leaves the current image as it was.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;

final class AppIconLoadCallback implements ImageLoadListener {

  final FrequentAppPanel panel;

  AppIconLoadCallback(FrequentAppPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onImageLoaded(ImageView imageView, Drawable drawable, String imageUrl) {
    if(drawable!=null) imageView.setImageDrawable(drawable);
  }

}
