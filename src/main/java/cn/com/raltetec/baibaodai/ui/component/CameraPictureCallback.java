/*
 * Handles a captured JPEG. It tells the view's listener the old thumbnail is gone, replaces
 * mPreviewBitmap with an 80x80 thumbnail, reports that thumbnail, saves the full bytes and
 * restarts the preview.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

final class CameraPictureCallback implements Camera.PictureCallback {

	final CameraAutoFocusCallback focusCallback;
	
	CameraPictureCallback(CameraAutoFocusCallback focusCallback)
	{
		this.focusCallback = focusCallback;
	}
	@Override
	public final void onPictureTaken(final byte[] imageByteArray, Camera camera) {

		// The listener first gets null, before the old thumbnail is recycled.
		focusCallback.cameraView.mListener.onBitmapLoaded(null);
		if(null != focusCallback.cameraView.mPreviewBitmap && !focusCallback.cameraView.mPreviewBitmap.isRecycled())
		{
			focusCallback.cameraView.mPreviewBitmap.recycle();
			focusCallback.cameraView.mPreviewBitmap = null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This decode only feeds the 80x80 thumbnail. The full byte array still goes to savePicture().
		options.inSampleSize = 20;
		Bitmap tempBitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, options);
		// Scaled to exactly 80 by 80 whatever the photo's aspect ratio, so the thumbnail may be
		// stretched.
		focusCallback.cameraView.mPreviewBitmap = Bitmap.createScaledBitmap(tempBitmap, 80, 80, true);
		tempBitmap.recycle();
		focusCallback.cameraView.mListener.onBitmapLoaded(focusCallback.cameraView.mPreviewBitmap);
		
		CameraView.savePicture(focusCallback.cameraView, imageByteArray);
		
		// Taking a picture stops the camera preview, so it is started again here.
		focusCallback.cameraView.mCamera.startPreview();
	}

}
