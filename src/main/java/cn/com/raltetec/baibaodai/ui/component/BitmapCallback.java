/*
 * Callback interface that hands one loaded Bitmap to its implementer.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.graphics.Bitmap;

public interface BitmapCallback {
	
	public void onBitmapLoaded(Bitmap data);
}
