/*
 * Handles the result of loading one item's picture. When a drawable arrives, it stops any
 * placeholder animation, shows the picture and makes it clickable with the image's index and item.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class ImageLoadCallback implements ImageLoadListener{
	final HappyContentPagerAdapter owner;
	private final AnimationDrawable animation;
	private final ImageView imageView;
	private final int index;
	private final ContentItem item;
	ImageLoadCallback(HappyContentPagerAdapter owner,AnimationDrawable animation,ImageView imageView,int index,ContentItem item) {
		this.owner = owner;
		this.animation=animation;
		this.imageView=imageView;
		this.index=index;
		this.item=item;
	}

	@Override
	public void onImageLoaded(ImageView view, Drawable icon, String url) {
		// A null drawable, meaning a failed load, leaves the view untouched, with the animation
		// still running and no click listener.
		if (icon != null) {
			// The animation may be null when no placeholder was given.
			if (animation != null) {
				animation.stop();
			}
			// The drawable goes to the view captured at construction, not to the view argument.
			imageView.setImageDrawable(icon);
			imageView.setOnClickListener(new LoadedImageClickListener(this,index,item));
		}
	}
	
	

}
