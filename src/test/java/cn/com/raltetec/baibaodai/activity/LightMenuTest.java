/*
 * Drives each light screen through its mode menu under Robolectric. Each test builds the screen
 * from an explicit Intent and clicks its opener, then checks that the opener image changed and a
 * popup is showing. It clicks a mode item and checks which activity was started. After advancing
 * the main looper 100 ms, it checks that the menu is gone, the screen is finishing and the opener
 * shows its rest image. The three tests differ only in the arguments they hand to switches.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.raltetec.baibaodai.R;

/** The mode menu that the flashlight, emergency light and neon light screens share. */
@RunWith(RobolectricTestRunner.class)
public class LightMenuTest {

	/**
	 * The application serves both as the Intent context and as the object whose shadow records the
	 * latest popup window.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private static int image(ImageView view) {
		// Images are compared by the resource id the drawable was created from, so the expected
		// values are plain R.drawable ints.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Opens the screen as HomeGridClickListener does. The opener shows openImage while the menu is up. A mode item starts that screen and shows
	 * restImage again; the menu closes and this screen finishes 100 ms later.
	 */
	private void switches(Class<? extends Activity> screen, int opener, int openImage, int restImage,
			int item, Class<?> to) {
		Activity from = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
		ImageView button = from.findViewById(opener);
		button.performClick();
		assertEquals(openImage, image(button));
		// getLatestPopupWindow tracks the most recently shown popup for the whole application, so
		// it is read right after the opener click.
		PopupWindow menu = shadowOf(app).getLatestPopupWindow();
		assertTrue(menu.isShowing());

		menu.getContentView().findViewById(item).performClick();
		// The start is checked before the looper is advanced, so the target must be started
		// directly by the item click rather than from delayed work.
		assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
		// The main looper is paused in Robolectric; advancing it by 100 ms runs the work posted
		// that far ahead, which must close the menu and finish the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(menu.isShowing());
		assertTrue(from.isFinishing());
		assertEquals(restImage, image(button));
	}

	/**
	 * The three tests form a cycle, flashlight to neon to emergency to flashlight, so every
	 * screen's menu and every target screen is covered once.
	 */
	@Test
	public void flashlightSwitchesToTheNeonLight() {
		switches(FlashlightActivity.class, R.id.emergency_switch, R.drawable.light_switch_close,
				R.drawable.light_switch_open, R.id.btn_neonlight, NeonLightActivity.class);
	}

	@Test
	public void emergencyLightSwitchesToTheFlashlight() {
		switches(EmergencyLightActivity.class, R.id.btn_alert, R.drawable.light_switch_close,
				R.drawable.light_switch_open, R.id.btn_flashlight, FlashlightActivity.class);
	}

	@Test
	public void neonLightSwitchesToTheEmergencyLight() {
		// The neon screen's opener uses a different drawable pair from the other two screens, so
		// its images are passed in rather than shared.
		switches(NeonLightActivity.class, R.id.button2, R.drawable.menu_button_off, R.drawable.menu_button_on,
				R.id.btn_emergencylight, EmergencyLightActivity.class);
	}
}
