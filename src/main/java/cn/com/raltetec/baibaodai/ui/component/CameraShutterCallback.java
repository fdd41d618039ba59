/*
 * Shutter callback passed to takePicture by CameraAutoFocusCallback; onShutter does nothing and
 * the stored focus callback is not read.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.hardware.Camera;

final class CameraShutterCallback implements Camera.ShutterCallback {

	final CameraAutoFocusCallback focusCallback;
	
	CameraShutterCallback(CameraAutoFocusCallback focusCallback)
	{
		this.focusCallback = focusCallback;
	}
	
	/* (non-Javadoc)
	 * @see android.hardware.Camera.ShutterCallback#onShutter()
	 */
	@Override
	public final void onShutter() {
	}

}
