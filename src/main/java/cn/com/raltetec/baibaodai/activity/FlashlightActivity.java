/*
 * Turns the camera flash into a torch, tying the camera's lifetime to a preview surface. onCreate
 * wires the views and registers the activity as the surface callback. surfaceCreated opens the
 * camera and picks a flash mode. surfaceChanged sets the preview parameters, switches the light on
 * and updates the switch image. surfaceDestroyed stops and releases the camera. The menu key opens
 * a popup for other modes, and analytics events mark opening, closing and pausing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.FlashController;
import cn.com.raltetec.baibaodai.ui.component.MenuPopupWindow;

import java.io.IOException;
import java.util.List;

/**
 * The Class the 闪光灯.
 */
public class FlashlightActivity extends BaseActivity implements
		SurfaceHolder.Callback {

	/** The torch. */
	ImageView switchImageAlt;

	/** The switch that opens the mode menu. */
	ImageView menuButton;

	/** The preview. */
	SurfaceView preview;

	/** The preview holder. */
	SurfaceHolder previewHolder;

	/** Flash是否已经可用. */
	private boolean flashSupported = false;
	
	/** 控制器(Camera controller). */
	FlashController cameraController;

	/** The handler. */
	Handler handler = new FlashlightHandler(this);

	/** 手电筒是否打开（Torch is on). */
	boolean torchOn = false;

	/** 设备是否支持闪光灯功能(Torch available). */
	boolean torchReady = false;

	/** 选了其他模式后关闭当前页面. */
	boolean finishAfterMenu = false;

	/** The menu anchor. */
	private View menuAnchor;

	/** The click listener. */
	private View.OnClickListener clickListener = new FlashlightClickListener(
			this);

	/** Shows the menu popup. */
	final void showMenuPopup() {
		// The popup sits at the right and top of menuAnchor. Its x offset is paddingRight - 2, and
		// its y offset is the button's top plus half its height plus 12: a button at top 20 with
		// height 40 gives 20 + 20 + 12 = 52.
		final MenuPopupWindow menuPopup = new MenuPopupWindow(this, 0);
		menuPopup.showAtLocation(menuAnchor, Gravity.RIGHT | Gravity.TOP,
				menuButton.getPaddingRight() - 2, menuButton.getTop()
								+ menuButton.getHeight()
								/ 2 + 12);
		menuPopup.setOnDismissListener(new FlashlightDismissListener(this));
		menuPopup.update();

		menuPopup.setOnButtonClickListener(new FlashlightMenuListener(this,
				menuPopup));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashlight);

		flashSupported = true;

		menuAnchor = findViewById(R.id.menu_anchor);
		menuAnchor.setOnClickListener(clickListener);

		switchImageAlt = ((ImageView) findViewById(R.id.switch_image_alt));
		menuButton = (ImageView) findViewById(R.id.emergency_switch);
		menuButton.setOnClickListener(clickListener);

		findViewById(R.id.switch_image).setOnClickListener(clickListener);
		
		torchReady = true;

		if (flashSupported) {
			preview = (SurfaceView) findViewById(R.id.surfaceview);
			previewHolder = preview.getHolder();
			previewHolder.addCallback(this);
			// The push-buffer type is set on the holder that the camera later draws its preview
			// into through setPreviewDisplay.
			previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			cameraController = new FlashController();
		} else {
			Toast.makeText(this, "您的手机不支持闪光灯手电筒功能", Toast.LENGTH_SHORT).show();
		}

		UmengAnalytics.recordEvent(this, AppConstants.flashlightSection, "flashlight_open", "");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Pressing the menu key shows the custom popup. Returning true reports the menu as
		// handled.
		showMenuPopup();
		return true;
	}

	@Override
	public void onDestroy() {

		UmengAnalytics.recordEvent(this, AppConstants.flashlightSection, "flashlight_close", "");
		super.onDestroy();

	}

	@Override
	protected void onPause() {

		UmengAnalytics.recordEvent(this, AppConstants.flashlightSection, "flashlight_close_switch", "");
		super.onPause();

	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format,
			final int width, final int height) {
		Log.d("info", "surfaceChanged");

		Camera.Parameters params = cameraController.camera.getParameters();
		params.setPictureFormat(PixelFormat.JPEG);
		// Camera.Size compares by width and height, so 640x480 is chosen only when the device
		// lists that exact size. Otherwise the default preview size stays.
		if (params.getSupportedPreviewSizes().contains(cameraController.camera.new Size(640, 480))) {
			params.setPreviewSize(640, 480);
		}
		cameraController.camera.setParameters(params);

		/**
		 * 打开闪光灯
		 */
		cameraController.turnOn();
		// torchOn is taken from flashAvailable after turnOn, so a camera marked as having no flash
		// shows the disabled image.
		torchOn = cameraController.flashAvailable;
		switchImageAlt.setBackgroundResource(torchOn ? R.drawable.flashlight_bg_enabled : R.drawable.flashlight_bg_disabled);
		
		UmengAnalytics.recordEvent(this, AppConstants.flashlightSection, "flashlight_open_switch", "");

	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		Log.d("info", "surfaceCreated");
		// The camera is opened only when none is held, so a repeated surfaceCreated reuses the
		// open one.
		if (cameraController.camera == null) {
			cameraController.camera = Camera.open();
			List<String> supportedFlashModes = cameraController.camera
					.getParameters().getSupportedFlashModes();
			// Torch mode is preferred, then plain on. If neither is listed, or there is no list at
			// all, torch is still set, but the flash is marked unavailable and the user is told.
			if (supportedFlashModes != null
					&& supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
				cameraController.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			} else if (supportedFlashModes != null
					&& supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
				cameraController.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
			} else {
				cameraController.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				cameraController.flashAvailable = false;
				flashSupported = false;
				Toast.makeText(this, "您的手机不支持闪光灯手电筒功能", Toast.LENGTH_SHORT).show();
			}
			// A failure attaching the preview surface is only printed, and the camera stays open.
			try {
				cameraController.camera.setPreviewDisplay(holder);
			} catch (IOException exception) {
				exception.printStackTrace();
					}
		}
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
		Log.d("info", "surfaceDestroyed");
		cameraController.camera.stopPreview();
		cameraController.camera.release();
		// Clearing the field lets the next surfaceCreated open a fresh camera.
		cameraController.camera = null;
	}
}
