/*
 * Covers the private album under Robolectric. The camera's gallery button leads to password
 * setting when no password is stored, to login while the static albumUnlocked flag is false, and
 * straight to the photos once unlocked. Digits are entered through the NumKeypad, and the password
 * is stored via SharedPrefs; changing it runs login, then modify (which checks the old one), then
 * resetting (which takes the new one twice). The photo test fakes a camera surface and runs the
 * autofocus capture. It then follows the file, its database row, the grid listing and the delete
 * path, where result code 1 closes the photo list.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.database.PrivateAlbumDatabase;
import cn.com.raltetec.baibaodai.ui.component.CameraView;
import cn.com.raltetec.baibaodai.ui.component.NumKeypad;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class PrivateAlbumTest {

	private Context context;

	@Before
	public void freshProcess() {
		context = RuntimeEnvironment.getApplication();
		// albumUnlocked is static and outlives activity instances, so it is cleared before each
		// test to start as a fresh process would.
		PrivateAlbumCameraActivity.albumUnlocked = false;
	}

	@Test
	public void passwordSetOnFirstUseThenLoginAsksForIt() {
		Intent next = galleryButtonFromCamera();
		assertEquals(PrivateAlbumPwdSettingActivity.class.getName(), next.getComponent().getClassName());
		PrivateAlbumPwdSettingActivity setting = Robolectric.buildActivity(PrivateAlbumPwdSettingActivity.class, next)
				.setup().get();
		type(setting, "123456");
		// The first confirm only records the entry and moves to the re-entry step; nothing is
		// saved until the second matching entry.
		setting.confirmButton.performClick();
		assertEquals("请再次输入密码进行核对", ((TextView) setting.findViewById(R.id.notice)).getText().toString());
		type(setting, "123456");
		setting.confirmButton.performClick();
		assertEquals("123456", SharedPrefs.getPrivateAlbumPassword(context));
		assertStarted(setting, PrivateAlbumPhotosActivity.class);

		// The next start of the program: the album is locked again and asks for the password.
		PrivateAlbumCameraActivity.albumUnlocked = false;
		next = galleryButtonFromCamera();
		assertEquals(PrivateAlbumLoginActivity.class.getName(), next.getComponent().getClassName());
		PrivateAlbumLoginActivity login = Robolectric.buildActivity(PrivateAlbumLoginActivity.class, next).setup().get();
		type(login, "654321");
		clickText(login, "确定");
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		// A wrong password clears the input, starts nothing and leaves the flag false.
		assertEquals("", login.pwdInput.getText().toString());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(PrivateAlbumCameraActivity.albumUnlocked);

		type(login, "123456");
		clickText(login, "确定");
		assertStarted(login, PrivateAlbumPhotosActivity.class);
		assertTrue(PrivateAlbumCameraActivity.albumUnlocked);
	}

	@Test
	public void settingRefusesShortOrUnmatchedPasswordsAndBackUndoesTheConfirmStep() {
		PrivateAlbumPwdSettingActivity setting = Robolectric.buildActivity(PrivateAlbumPwdSettingActivity.class)
				.setup().get();
		type(setting, "12345");
		setting.confirmButton.performClick();
		assertEquals("密码长度不能小于6位！", ShadowToast.getTextOfLatestToast());
		// The confirm button's tag holds the step: "next" while taking the first entry, "confirm"
		// while taking the repeat; five digits leave it at "next".
		assertEquals("next", setting.confirmButton.getTag());

		clickText(setting, "删除");
		// 删除 removes the last digit, turning "12345" into "1234"; typing "99" then gives the six
		// digits "123499", which is accepted.
		assertEquals("1234", setting.pwdInput.getText().toString());
		type(setting, "99");
		setting.confirmButton.performClick();
		assertEquals("confirm", setting.confirmButton.getTag());
		// "123498" differs from "123499" only in its last digit, which is enough to be refused.
		type(setting, "123498");
		setting.confirmButton.performClick();
		assertEquals("两次输入的密码不一致,请重新输入!", ShadowToast.getTextOfLatestToast());
		// With nothing saved, the stored password reads back as null.
		assertNull(SharedPrefs.getPrivateAlbumPassword(context));
		assertNull(shadowOf(setting).getNextStartedActivity());

		// On the confirm step, back is consumed (onKeyDown returns true), returns to the first
		// step, clears firstPwd and keeps the screen open.
		assertTrue(setting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("next", setting.confirmButton.getTag());
		assertNull(setting.firstPwd);
		assertFalse(setting.isFinishing());
	}

	@Test
	public void passwordChangedFromTheLoginScreen() {
		SharedPrefs.setPrivateAlbumPassword(context, "123456");
		PrivateAlbumLoginActivity login = Robolectric.buildActivity(PrivateAlbumLoginActivity.class).setup().get();
		clickText(login, "修改密码");
		Intent next = assertStarted(login, PrivateAlbumPwdModifyActivity.class);
		PrivateAlbumPwdModifyActivity modify = Robolectric.buildActivity(PrivateAlbumPwdModifyActivity.class, next)
				.setup().get();
		type(modify, "111111");
		clickText(modify, "下一步");
		assertEquals("密码不正确,请输入正确的密码!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(modify).getNextStartedActivity());
		// The input is emptied here so the correct digits are not appended to the wrong ones.
		modify.pwdInput.setText("");
		type(modify, "123456");
		clickText(modify, "下一步");
		next = assertStarted(modify, PrivateAlbumPwdResettingActivity.class);

		PrivateAlbumPwdResettingActivity resetting = Robolectric.buildActivity(PrivateAlbumPwdResettingActivity.class,
				next).setup().get();
		type(resetting, "654321");
		resetting.confirmButton.performClick();
		assertEquals("请再次输入新的密码", ((TextView) resetting.findViewById(R.id.notice)).getText().toString());
		type(resetting, "654321");
		resetting.confirmButton.performClick();
		assertEquals("654321", SharedPrefs.getPrivateAlbumPassword(context));
		// Finishing a reset also unlocks the album for the rest of the process.
		assertTrue(PrivateAlbumCameraActivity.albumUnlocked);
		assertStarted(resetting, PrivateAlbumPhotosActivity.class);
	}

	@Test
	public void photoTakenIsStoredPrivatelyListedAndDeletedInTheGallery() throws Exception {
		// The phone's device id is the header of each stored photo.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		SharedPrefs.setPrivateAlbumPassword(context, "123456");
		PrivateAlbumCameraActivity.albumUnlocked = true;
		PrivateAlbumCameraActivity camera = cameraWithSurface();
		CameraView cameraView = (CameraView) camera.findViewById(R.id.camera_view);
		// Preview is expected to be running once the surface callbacks have run.
		assertTrue(shadowOf(cameraView.mCamera).isPreviewing());

		camera.findViewById(R.id.img_confirm).performClick();
		Camera device = cameraView.mCamera;
		// The capture happens in the autofocus callback: success true makes it show the photo and
		// start the preview again.
		shadowOf(device).invokeAutoFocusCallback(true, device);
		assertNotNull(((ImageView) camera.findViewById(R.id.preview)).getDrawable());
		assertTrue(shadowOf(device).isPreviewing());

		PrivateAlbumDatabase database = new PrivateAlbumDatabase(context);
		assertEquals(1, database.getAlbums().size());
		String name = ((cn.com.raltetec.baibaodai.model.PageInfo) database.getAlbums().get(0)).title;
		// The stored file sits under external storage in baibaodai/privatecamera, named by the
		// title of the album's only database row.
		File file = new File(Environment.getExternalStorageDirectory() + "/baibaodai/privatecamera/" + name + ".yt");
		byte[] header = new byte[15];
		FileInputStream in = new FileInputStream(file);
		// The first 15 bytes are read because the device id set above is 15 characters long; its
		// ASCII digits decode the same under the default charset.
		assertEquals(15, in.read(header));
		in.close();
		assertEquals("860000000000001", new String(header));

		camera.findViewById(R.id.btn_gallery).performClick();
		Intent next = assertStarted(camera, PrivateAlbumPhotosActivity.class);
		PrivateAlbumPhotosActivity photos = Robolectric.buildActivity(PrivateAlbumPhotosActivity.class, next)
				.setup().get();
		GridView grid = (GridView) photos.findViewById(R.id.album_grid);
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		next = assertStarted(photos, PrivateAlbumGalleryActivity.class);

		PrivateAlbumGalleryActivity gallery = Robolectric.buildActivity(PrivateAlbumGalleryActivity.class, next)
				.setup().get();
		clickText(gallery, "删除");
		Button delete = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button);
		delete.performClick();
		assertFalse(file.exists());
		assertEquals(0, database.getAlbums().size());
		// Deleting the photo finishes the gallery with result code 1.
		assertEquals(1, shadowOf(gallery).getResultCode());
		assertTrue(gallery.isFinishing());

		// Delivering result code 1 to the photo list makes it finish as well.
		shadowOf(photos).receiveResult(next, 1, null);
		assertTrue(photos.isFinishing());
	}

	@Test
	public void emptyAlbumSendsTheUserToTheCamera() {
		PrivateAlbumPhotosActivity photos = Robolectric.buildActivity(PrivateAlbumPhotosActivity.class).setup().get();
		assertEquals("当前没有可查看的照片,赶快拍一张吧", ShadowToast.getTextOfLatestToast());
		Intent next = assertStarted(photos, PrivateAlbumCameraActivity.class);
		// The flags are compared for equality, so FLAG_ACTIVITY_CLEAR_TOP must be the only flag
		// set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
	}

	@Test
	public void turningThePhoneRotatesThePhotoAndTheControls() {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is registered before the camera screen is built, so the screen can
		// find it and listen to it.
		shadowOf(sensors).addSensor(accelerometer);
		PrivateAlbumCameraActivity camera = cameraWithSurface();
		CameraView cameraView = (CameraView) camera.findViewById(R.id.camera_view);
		View gallery = camera.findViewById(R.id.btn_gallery);

		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 9.8f, 0f, 0f }).build());
		// Gravity along the x axis gives a camera rotation parameter of "0", and along the y axis
		// "90"; a turn also animates the gallery button.
		assertEquals("0", cameraView.mCamera.getParameters().get("rotation"));
		assertNotNull(gallery.getAnimation());
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0f, 9.8f, 0f }).build());
		assertEquals("90", cameraView.mCamera.getParameters().get("rotation"));
	}

	/** The camera screen as the home grid opens it, once the window has made its surface. */
	private static PrivateAlbumCameraActivity cameraWithSurface() {
		PrivateAlbumCameraActivity camera = Robolectric.buildActivity(PrivateAlbumCameraActivity.class, new Intent())
				.setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((CameraView) camera.findViewById(R.id.camera_view))
				.getFakeSurfaceHolder();
		// setup alone does not create the surface, so every registered callback is told it was
		// created, then a 640 by 480 change is emitted.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
		return camera;
	}

	private Intent galleryButtonFromCamera() {
		PrivateAlbumCameraActivity camera = Robolectric.buildActivity(PrivateAlbumCameraActivity.class, new Intent())
				.setup().get();
		camera.findViewById(R.id.btn_gallery).performClick();
		return shadowOf(camera).getNextStartedActivity();
	}

	private static Intent assertStarted(Activity from, Class<?> screen) {
		// The looper is idled first so that starts posted to the main thread have run before the
		// next started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Presses the keypad keys of the digits, as the user does. */
	private static void type(Activity activity, String digits) {
		NumKeypad keypad = (NumKeypad) activity.findViewById(R.id.keypad);
		for (char c : digits.toCharArray()) {
			// Keypad positions 0 to 8 hold '1' to '9' and position 9 holds '0', so '6' presses
			// position 5; characters other than digits give positions outside the keypad.
			int position = (c == '0') ? 9 : c - '1';
			keypad.performItemClick(keypad.getAdapter().getView(position, null, keypad), position, 0);
		}
	}

	private static void clickText(Activity activity, String text) {
		// The text is the failure message when no button shows it.
		assertTrue(text, clickText(activity.getWindow().getDecorView(), text));
	}

	private static boolean clickText(View view, String text) {
		// The search is depth-first and the first matching Button wins; only Button instances are
		// compared, not other text views.
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
			}
		}
		return false;
	}
}
