/*
 * Image-load callback for one pager page: once a drawable arrives it stops the page's loading
 * animation, shows the image in the view captured at construction, and makes that image clickable
 * to open the image viewer at this page's index and item.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class ImageLoadedListener
  implements ImageLoadListener
{
  final ContentPagerAdapter owner;
  private final AnimationDrawable loadingAnimation;
  private final ImageView imageView;
  private final int index;
  private final ContentItem item;

  ImageLoadedListener(ContentPagerAdapter owner, AnimationDrawable loadingAnimation, ImageView imageView, int index, ContentItem item)
  {
    this.owner = owner;
    this.loadingAnimation = loadingAnimation;
    this.imageView = imageView;
    this.index = index;
    this.item = item;
  }

  @Override
  public final void onImageLoaded(ImageView view, Drawable drawable, String url)
  {
    // A null drawable changes nothing, so the loading animation keeps running and the image does
    // not become clickable.
    if (drawable != null)
    {
      if (this.loadingAnimation != null)
        this.loadingAnimation.stop();
      this.imageView.setImageDrawable(drawable);
      this.imageView.setOnClickListener(new PagerImageClickListener(this, this.index, this.item));
    }
  }
}
