/*
 * Opens EmergencyLightActivity under Robolectric and tells siren_on from siren_off by the resource
 * the light view's background was made from, advancing the main looper by exact millisecond
 * amounts to time the blink against the emergency_light_time interval saved in SharedPrefs.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class EmergencyLightTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Opened as HomeGridClickListener opens it for the 应急灯 tile. */
	private EmergencyLightActivity open() {
		return Robolectric.buildActivity(EmergencyLightActivity.class, new Intent(app, EmergencyLightActivity.class))
				.setup().get();
	}

	private static int light(EmergencyLightActivity activity) {
		// The background's source resource id is compared against siren_on and siren_off.
		return shadowOf(activity.findViewById(R.id.light).getBackground()).getCreatedFromResId();
	}

	private static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Once it first goes off, the light stays off, then on, for exactly the saved interval. */
	@Test
	public void blinksOffAndOnAtTheSavedInterval() {
		SharedPrefs.putInt(app, "emergency_light_time", 200);
		EmergencyLightActivity activity = open();
		// Steps 1 ms at a time, for up to 1000 ms, until the first switch to off, so the checks
		// below start exactly at a switch.
		for (int i = 0; i < 1000 && light(activity) == R.drawable.siren_on; i++) {
			wait(1);
		}
		assertEquals(R.drawable.siren_off, light(activity));
		// 199 ms after a switch the state still holds and 1 ms later it flips, so each phase lasts
		// the saved 200 ms exactly.
		wait(199);
		assertEquals(R.drawable.siren_off, light(activity));
		wait(1);
		assertEquals(R.drawable.siren_on, light(activity));
		wait(199);
		assertEquals(R.drawable.siren_on, light(activity));
		wait(1);
		assertEquals(R.drawable.siren_off, light(activity));
	}

	/** A paused screen stops blinking, and a resumed one starts again. */
	@Test
	public void pauseStopsTheBlinkingAndResumeRestartsIt() {
		SharedPrefs.putInt(app, "emergency_light_time", 200);
		ActivityController<EmergencyLightActivity> controller = Robolectric.buildActivity(EmergencyLightActivity.class,
				new Intent(app, EmergencyLightActivity.class)).setup();
		EmergencyLightActivity activity = controller.get();
		// Paused 100 ms in, while the light is on; it is still on 1000 ms later, five whole
		// intervals on, so no blink ran while paused.
		wait(100);
		controller.pause();
		wait(1000);
		assertEquals(R.drawable.siren_on, light(activity));

		controller.resume();
		// After resume the light goes off within one 200 ms interval.
		wait(200);
		assertEquals(R.drawable.siren_off, light(activity));
	}
}
