/*
 * Auto-focus callback that, once focusing ends, takes a picture with shutter and JPEG callbacks
 * built around itself.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.hardware.Camera;

final class CameraAutoFocusCallback implements Camera.AutoFocusCallback {

	final CameraView cameraView;
	
	CameraAutoFocusCallback(CameraView cameraView)
	{
		this.cameraView = cameraView;
	}
	
	/* (non-Javadoc)
	 * @see android.hardware.Camera.AutoFocusCallback#onAutoFocus(boolean, android.hardware.Camera)
	 */
	@Override
	public final void onAutoFocus(boolean flag, Camera camera) {
		// The flag is ignored, so capture happens whether or not focus succeeded.
		cameraView.mCamera.takePicture(new CameraShutterCallback(this), null, new CameraPictureCallback(this));
	}

}
