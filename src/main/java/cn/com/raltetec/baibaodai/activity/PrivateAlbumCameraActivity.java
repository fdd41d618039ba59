/*
 * Runs the private album camera. A CameraView preview has its camera opened, configured and
 * released through the SurfaceHolder callbacks. An accelerometer listener keeps the preview
 * rotation and the on-screen controls matched to how the device is held. setupContent wires the
 * surface callback and picture listener and looks up the sensor; onResume registers the listener
 * and onPause unregisters it. The gallery button leads to password setup, login or the photo list,
 * depending on whether a password is saved and whether albumUnlocked is set.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.ui.component.CameraView;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.io.IOException;

public class PrivateAlbumCameraActivity extends BaseActivity implements SensorEventListener,
		SurfaceHolder.Callback {
	/**
	 * Static, so it is shared by all instances; this class only reads it, in toGallery.
	 */
	public static boolean albumUnlocked = false;

	private final int STATE_UP = 0;
	private final int STATE_LEFT = 1;
	private final int STATE_DOWN = 2;
	private final int STATE_RIGHT = 3;
	/**
	 * Starts at -1, which matches no state, so the first rotateControls call always runs.
	 */
	private int currentState = -1;

	private CameraView cameraView;
	private SensorManager sensorManager = null;
	private Sensor accelerometer = null;

	private void rotateControls(int state) {
		// Skips work when the orientation state has not changed, so repeated sensor events do not
		// restart the animations.
		if (state == currentState) return;

		Button button = (Button) findViewById(R.id.btn_gallery);
		ImageView cancelView = (ImageView) findViewById(R.id.img_cancel);
		ImageView confirmView = (ImageView) findViewById(R.id.img_confirm);
		
		button.clearAnimation();
		cancelView.clearAnimation();

		// The animation variant depends on the previous state: turning to STATE_UP from STATE_DOWN
		// loads rotate2_0, and from any other state rotate_0. setFillAfter keeps each control at
		// its rotated end position.
		Animation animation = null;
		switch (state) {
		case STATE_UP:
			if (currentState == STATE_DOWN) {
				animation = AnimationUtils.loadAnimation(this, R.anim.private_album_rotate2_0);
			} else {
				animation = AnimationUtils.loadAnimation(this, R.anim.private_album_rotate_0);
			}
			animation.setFillAfter(true);
			button.startAnimation(animation);
			cancelView.startAnimation(animation);
			confirmView.startAnimation(animation);
			break;
		case STATE_DOWN:
			if (currentState == STATE_UP) {
				animation = AnimationUtils.loadAnimation(this, R.anim.private_album_rotate_180);
			} else {
				animation = AnimationUtils.loadAnimation(this, R.anim.private_album_rotate2_180);
			}
			animation.setFillAfter(true);
			button.startAnimation(animation);
			cancelView.startAnimation(animation);
			confirmView.startAnimation(animation);
			break;
		case STATE_LEFT:
			if (currentState == STATE_DOWN) {
				animation = AnimationUtils.loadAnimation(this, R.anim.private_album_rotate2_270);
			} else {
				animation = AnimationUtils.loadAnimation(this, R.anim.private_album_rotate_270);
			}
			animation.setFillAfter(true);
			button.startAnimation(animation);
			cancelView.startAnimation(animation);
			confirmView.startAnimation(animation);
			break;
		case STATE_RIGHT:
			if (currentState == STATE_LEFT) {
				animation = AnimationUtils.loadAnimation(this, R.anim.private_album_rotate_90);
			} else {
				animation = AnimationUtils.loadAnimation(this, R.anim.private_album_rotate2_90);
			}
			animation.setFillAfter(true);
			button.startAnimation(animation);
			cancelView.startAnimation(animation);
			confirmView.startAnimation(animation);
			break;
		}
		currentState = state;
	}

	@Override
	protected final void setupContent() {
		UmengAnalytics.recordEvent(this, AppConstants.photoPrivacySection, "photo_privacy_open", "");

		cameraView = (CameraView) findViewById(R.id.camera_view);
		// The holder callbacks below open, configure and release the camera.
		surfaceHolder = cameraView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		cameraView.setOnPictureListener(new PrivateAlbumCameraCallback(this));

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		if (sensorManager != null) {
			// Stays null on a device without an accelerometer; onResume then skips registration.
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
	}

	public void capture(View v) {
		try {
			// The event is logged before the shot is attempted.
			UmengAnalytics.recordEvent(this, AppConstants.photoPrivacySection, "photo_privacy_photograph", "");
			cameraView.takePicture();
		} catch (Exception e) {
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_album_camera);
		
		setupContent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back on key down logs the close event and finishes, reporting the key as handled; other
		// keys go to the base class.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			UmengAnalytics.recordEvent(this, AppConstants.photoPrivacySection, "photo_privacy_close", "");
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops sensor events while paused; onResume registers the listener again.
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (sensorManager != null && accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
			return;
		}

		float[] values = event.values;
		float x = values[0];
		float y = values[1];
		// y divided by the length of the (x, y) vector. When x and y are both 0 this is NaN, every
		// comparison below is false, and degrees ends up as 0.
		double cos = y / Math.sqrt(x * x + y * y);
		// Clamp into the domain of acos
		if (cos > 1.0) {
			cos = 1.0;
		} else if (cos < -1.0) {
			cos = -1.0;
		}
		double angle = Math.acos(cos);
		// acos returns only 0 to π, so a negative x mirrors the angle into π to 2π, covering a
		// full turn.
		if (x < 0)
			angle = 2 * Math.PI - angle;
		// Shifted by 90 degrees, so degrees ranges from -90 to 270. For example, x = 0, y = 9.8
		// gives -90 (STATE_UP, rotation 90); x = 9.8, y = 0 gives 0 (STATE_DOWN); x = -9.8, y = 0
		// gives 180 (STATE_RIGHT); x = 0, y = -9.8 gives 90 (STATE_LEFT).
		int degrees = (int) (180 * (angle - Math.PI / 2) / Math.PI);

		// The boundary values -45, 45, 135 and 225 match none of the first three tests and fall to
		// the last branch, STATE_LEFT.
		if (degrees < -45 || degrees > 225) {
			cameraView.setRotation(90);
			rotateControls(STATE_UP);
		} else if (degrees > 135 && degrees < 225) {
			cameraView.setRotation(0);
			rotateControls(STATE_RIGHT);
		} else if (degrees > -45 && degrees < 45) {
			cameraView.setRotation(0);
			rotateControls(STATE_DOWN);
		} else {
			cameraView.setRotation(90);
			rotateControls(STATE_LEFT);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d("info", "surfaceChanged");
		// Needs the camera opened in surfaceCreated; the preview is set to 640 by 480 with JPEG
		// pictures before it starts.
		Camera.Parameters parameters = cameraView.mCamera.getParameters();
		parameters.setPictureFormat(PixelFormat.JPEG);
		parameters.setPreviewSize(640, 480);
		cameraView.mCamera.setParameters(parameters);
		cameraView.mCamera.startPreview();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("info", "surfaceCreated");
		// Opens the camera only when none is held, so a camera already in CameraView is reused.
		if (cameraView.mCamera == null) {
			cameraView.mCamera = Camera.open();
			try {
				cameraView.mCamera.setPreviewDisplay(holder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("info", "surfaceDestroyed");
		cameraView.mCamera.stopPreview();
		cameraView.mCamera.release();
		// Cleared after release so the next surfaceCreated opens a new camera.
		cameraView.mCamera = null;
	}

	public void toGallery(View v) {
		// Without a saved password the user goes to password setup; with one, albumUnlocked
		// decides between the photo list and the login screen.
		if (SharedPrefs.getPrivateAlbumPassword(this) != null) {
			if (albumUnlocked) {
				startActivity(new Intent(this, PrivateAlbumPhotosActivity.class));
			} else {
				startActivity(new Intent(this, PrivateAlbumLoginActivity.class));
			}
		} else {
			startActivity(new Intent(this, PrivateAlbumPwdSettingActivity.class));
		}
	}

	SurfaceHolder surfaceHolder;
}
