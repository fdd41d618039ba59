package cn.com.raltetec.baibaodai.image;

import android.graphics.Bitmap;

/**
 * Called on FetchHandler's thread, only with a non-null bitmap.
 */
public abstract interface BitmapCallback {
	public abstract void onBitmapLoaded(String name, Bitmap bitmap);
}
