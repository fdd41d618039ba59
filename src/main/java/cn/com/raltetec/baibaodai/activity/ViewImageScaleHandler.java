/*
 * Fits the loaded bitmap to the screen once the loading code sends message 1, then shows it, picks
 * the zoom limit and hides the progress bar.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ViewImageScaleHandler extends Handler {
	final ViewImageActivity activity;

	ViewImageScaleHandler(ViewImageActivity a) {
		activity = a;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			// Height is tested first. A bitmap that is both too tall and too wide is scaled by
			// height alone, and the width branch runs only when the height already fits.
			if (activity.originalBitmap.getHeight() > activity.screenHeight) {
				int width = activity.originalBitmap.getWidth();
				int height = activity.originalBitmap.getHeight();
				float scale = activity.screenHeight / height;
				Matrix matrix = new Matrix();
				// The same factor on both axes keeps the aspect ratio.
				matrix.postScale(scale, scale);
				// originalBitmap is replaced by the scaled copy, so later zoom steps start from
				// the fitted size.
				activity.originalBitmap = Bitmap.createBitmap(
						activity.originalBitmap, 0, 0, width, height, matrix,
						true);
			} else if (activity.originalBitmap.getWidth() > activity.screenWidth) {
				int width = activity.originalBitmap.getWidth();
				int height = activity.originalBitmap.getHeight();
				float scale = activity.screenWidth / width;
				Matrix matrix = new Matrix();
				matrix.postScale(scale, scale);
				activity.originalBitmap = Bitmap.createBitmap(
						activity.originalBitmap, 0, 0, width, height, matrix,
						true);
			}
			activity.imageView.setImageBitmap(activity.originalBitmap);
			// Narrow images get more zoom steps, e.g. with screenWidth 720 a 300-pixel-wide bitmap
			// (300 <= 360) gets maxZoomLevel 6, and an 500-pixel one gets 4.
			if (activity.originalBitmap.getWidth() <= activity.screenWidth / 2)
				activity.maxZoomLevel = 6;
			else
				activity.maxZoomLevel = 4;
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
