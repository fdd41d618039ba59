/*
 * Receives a bitmap that ImageFetcher has loaded, along with the name it was requested under.
 */
package cn.com.raltetec.baibaodai.image;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onBitmapLoaded(String name, Bitmap bitmap);
}
