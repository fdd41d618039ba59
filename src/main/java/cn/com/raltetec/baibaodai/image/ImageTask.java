/*
 * Holds one ImageLoader result on its way from a worker thread to ImageHandler.
 */
package cn.com.raltetec.baibaodai.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;

public final class ImageTask {
	ImageView view;
	public String key;
	public String tag;
	public Bitmap bitmap;
	public ImageLoadListener callback;
	public float ratioX;
	public float ratioY;
	public int position;
	/**
	 * Read by loadDrawableByType: 0 selects imageUrlPrefix, and any other value selects the user
	 * id.
	 */
	public int type;
}
