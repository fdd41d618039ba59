/*
 * Switches the camera flash through Camera parameters. turnOn reads the current parameters,
 * applies flashMode (FLASH_MODE_ON by default) and starts preview, and turnOff applies
 * FLASH_MODE_OFF and stops preview. Both do nothing while flashAvailable is false, and camera must
 * be assigned before either call. finalize interrupts and joins any live strobe or flash thread,
 * then puts originalParams back on the camera.
 */
package cn.com.raltetec.baibaodai.config;

import android.hardware.Camera;
import android.util.Log;

/**
 * Class to access Flashlight
 * 
 */
public final class FlashController {

	public Camera camera;
	
	protected Camera.Parameters originalParams;

	protected Camera.Parameters currentParams;

	protected Thread flashThread = new Thread();

	protected Thread strobeThread = new Thread();

	protected int blinkInterval = 200;

	private boolean active;

	private boolean cancel = true;

	private int looptime = 500;

	public boolean flashAvailable = true;
	
	protected String flashMode = Camera.Parameters.FLASH_MODE_ON;

	public final void turnOn() {
		if (flashAvailable) {
			currentParams = camera.getParameters();
			currentParams.setFlashMode(flashMode);
			camera.setParameters(currentParams);
            camera.startPreview();
		}
	}
	
	/**
	 * The mode takes effect at the next turnOn and does not change a flash that is already lit.
	 */
	public final void setFlashMode(String mode) {
		flashMode = mode;
	}

	public final void turnOff() {
		if (flashAvailable) {
			currentParams = camera.getParameters();
			currentParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(currentParams);
            camera.stopPreview();
		}
	}

	/**
	 * Destructor
	 */
	@Override
	public final void finalize () {
		cancel = true;
		active = false;
		// try to stop me
		if (strobeThread.isAlive()) {
			// interrupt followed by join waits until the thread ends; if join is itself
			// interrupted, only a log line is written and the method carries on.
			strobeThread.interrupt();
			Log.d("Flash", "try to stop mtl - with interrupt()");
			try {
				strobeThread.join();
			} catch (InterruptedException e) {
				Log.d("Flash", "join() faild");
			}
		}
		// try to stop me
		if (flashThread.isAlive()) {
			flashThread.interrupt();
			Log.d("Flash", "try to stop flasht with interrupt()");
			try {
				flashThread.join();
			} catch (InterruptedException e) {
				Log.d("Flash", "join() faild");
			}
		}
		camera.setParameters(originalParams);
	}
}
