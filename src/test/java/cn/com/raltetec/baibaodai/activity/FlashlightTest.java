/*
 * Drives FlashlightActivity and FlashlightSettingActivity under Robolectric. For the camera tests,
 * showPreview stands in for the window system by calling the surface callbacks, and only then does
 * the activity's camera controller configure and start the preview. After that, taps on the switch
 * toggle the flash mode, the preview, and the drawable behind switch_image_alt. The settings tests
 * write through the settings screen and read back through a fresh instance and SharedPrefs, which
 * persist within the test's application.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.EditText;
import android.widget.RadioButton;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class FlashlightTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Opened as HomeGridClickListener opens it for the 手电筒 tile. */
	private FlashlightActivity open() {
		return Robolectric.buildActivity(FlashlightActivity.class, new Intent(app, FlashlightActivity.class))
				.setup().get();
	}

	/**
	 * On a phone the window system creates and sizes the preview surface; Robolectric's surface
	 * holder only keeps the callbacks, so this plays the window system's part.
	 */
	private static Camera showPreview(FlashlightActivity activity) {
		// The preview field is the SurfaceView whose holder the activity registered its callbacks
		// on.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.preview).getFakeSurfaceHolder();
		// The callback list is copied so that a callback adding or removing callbacks during
		// surfaceCreated cannot disturb this loop.
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
		// A 480x800 surface change is what makes the activity set its parameters and start
		// previewing.
		holder.emitSurfaceChanged(PixelFormat.RGBX_8888, 480, 800);
		// This returns the camera the activity itself opened, so the asserts inspect its live
		// parameters.
		return activity.cameraController.camera;
	}

	@Test
	public void switchTurnsTheCameraFlashOnAndOff() {
		FlashlightActivity activity = open();
		Camera camera = showPreview(activity);
		// The camera lists no torch mode, so the flash is lit in "on" mode as the preview shows.
		assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());

		assertEquals(R.drawable.flashlight_bg_enabled, background(activity));

		// The first tap turns the light off: flash mode goes to off, the preview stops and the
		// disabled background shows.
		activity.findViewById(R.id.switch_image).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertFalse(shadowOf(camera).isPreviewing());
		assertEquals(R.drawable.flashlight_bg_disabled, background(activity));

		activity.findViewById(R.id.switch_image).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals(R.drawable.flashlight_bg_enabled, background(activity));
	}

	private static int background(FlashlightActivity activity) {
		// getCreatedFromResId gives the drawable resource id the background was inflated from,
		// which is how enabled and disabled are told apart.
		return shadowOf(activity.findViewById(R.id.switch_image_alt).getBackground()).getCreatedFromResId();
	}

	/** A camera without flash modes or a 640x480 preview: the user is told, and its own preview size stays. */
	@Test
	public void aCameraWithoutFlashModesIsReportedAndLeftAlone() {
		// The first open fixes camera 0's parameters for every later open in this process.
		Camera probe = Camera.open();
		// Edits to this probe's parameters persist, so the activity's own open sees a camera with
		// no flash modes and only a 320x240 size.
		Camera.Parameters params = probe.getParameters();
		String modes = params.get("flash-mode-values");
		String sizes = params.get("preview-size-values");
		params.remove("flash-mode-values");
		params.set("preview-size-values", "320x240");
		params.setPreviewSize(320, 240);
		// The probe is released so that the activity can open the same camera.
		probe.release();
		try {
			FlashlightActivity activity = open();
			Camera camera = showPreview(activity);
			// 640x480 is not among the listed sizes, so the camera keeps the 320 width it already
			// had.
			assertEquals(320, camera.getParameters().getPreviewSize().width);
			assertEquals("您的手机不支持闪光灯手电筒功能", ShadowToast.getTextOfLatestToast());
			// The toast record is reset so the next assert proves that the tap itself toasted
			// again.
			ShadowToast.reset();
			activity.findViewById(R.id.switch_image).performClick();
			assertEquals("您的手机不支持闪光灯手电筒功能", ShadowToast.getTextOfLatestToast());
			assertFalse(shadowOf(camera).isPreviewing());
		} finally {
			// These restore the defaults read above, so later tests in the same process get flash
			// modes and a 640x480 preview back.
			params.set("flash-mode-values", modes);
			params.set("preview-size-values", sizes);
			params.setPreviewSize(640, 480);
		}
	}

	@Test
	public void settingsAreKeptAndReadBackOnTheNextStart() {
		FlashlightActivity flashlight = open();
		flashlight.findViewById(R.id.emergency_switch).performClick();
		// The emergency switch shows a popup, and its btn_flashlight button starts the settings
		// screen.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_flashlight).performClick();
		Intent settingsIntent = shadowOf(flashlight).getNextStartedActivity();
		assertEquals(FlashlightSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
		// Letting 200 ms of main-looper time pass shows that opening settings does not close the
		// flashlight screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(flashlight.isFinishing());

		FlashlightSettingActivity settings = Robolectric.buildActivity(FlashlightSettingActivity.class, settingsIntent)
				.setup().get();
		RadioButton fast = settings.findViewById(R.id.luminance1);
		RadioButton slow = settings.findViewById(R.id.luminance2);
		// With nothing saved, luminance2 is the checked default.
		assertTrue(slow.isChecked());
		// The two buttons exclude each other, so checking one unchecks the other.
		fast.setChecked(true);
		assertFalse(slow.isChecked());
		((EditText) settings.findViewById(R.id.feedback_content)).setText("生日快乐");
		settings.findViewById(R.id.btn_save).performClick();
		assertTrue(settings.isFinishing());

		// A fresh instance without the intent proves the values come back from storage and not
		// from the previous screen.
		FlashlightSettingActivity again = Robolectric.buildActivity(FlashlightSettingActivity.class).setup().get();
		assertTrue(((RadioButton) again.findViewById(R.id.luminance1)).isChecked());
		assertFalse(((RadioButton) again.findViewById(R.id.luminance2)).isChecked());
		assertEquals("生日快乐", ((EditText) again.findViewById(R.id.feedback_content)).getText().toString());
		// luminance1 is stored as an interval of 200, against the default of 500 seen in the next
		// test.
		assertEquals(200, SharedPrefs.getFlashInterval(app));
	}

	@Test
	public void settingsCloseWithoutSavingAndEmptyTextSavesTheDefault() {
		FlashlightSettingActivity settings = Robolectric.buildActivity(FlashlightSettingActivity.class).setup().get();
		((EditText) settings.findViewById(R.id.feedback_content)).setText("不保存");
		// backbtn closes the screen without saving, so the neon text keeps its default.
		settings.findViewById(R.id.backbtn).performClick();
		assertTrue(settings.isFinishing());
		assertEquals("感谢使用天天!", SharedPrefs.getNeonText(app));

		// Seeding an old value under neon_light_text means the empty save below must actively
		// overwrite it with the default.
		SharedPrefs.putString(app, "neon_light_text", "旧文字");
		settings = Robolectric.buildActivity(FlashlightSettingActivity.class).setup().get();
		((EditText) settings.findViewById(R.id.feedback_content)).setText("");
		settings.findViewById(R.id.btn_save).performClick();
		assertEquals("感谢使用天天!", SharedPrefs.getNeonText(app));
		assertEquals(500, SharedPrefs.getFlashInterval(app));
	}
}
