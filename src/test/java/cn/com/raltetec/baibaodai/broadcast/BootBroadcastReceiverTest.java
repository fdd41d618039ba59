/*
 * Sets the two boot switches, delivers the boot-completed broadcast and then drains the shadow's
 * started-service queue, so each test checks both which service starts and that nothing else
 * follows it.
 */
package cn.com.raltetec.baibaodai.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.raltetec.baibaodai.activity.DeskPetService;
import cn.com.raltetec.baibaodai.activity.SharkService;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * After boot, the shake service and the desk pet start each only when its setting is on.
 */
@RunWith(RobolectricTestRunner.class)
public class BootBroadcastReceiverTest {

	/**
	 * Both switches are written on every call, so every test fixes both of them, not only the one
	 * it is about.
	 */
	private static Application boot(boolean shake, boolean pet) {
		Application app = RuntimeEnvironment.getApplication();
		SharedPrefs.putBoolean(app, "flashlight_shark_state", shake);
		// where the settings screen keeps the desk pet switch
		app.getSharedPreferences("IMAGES_URL", 0).edit().putBoolean("spirit_displayed", pet).commit();
		app.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
		// sendBroadcast only queues delivery on the main looper, and idling is what runs the
		// receiver.
		shadowOf(Looper.getMainLooper()).idle();
		return app;
	}

	@Test
	public void shakeServiceAloneWhenOnlyItIsOn() {
		Application app = boot(true, false);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(SharkService.class.getName(), started.getComponent().getClassName());
		// A service started at boot carries shark=true.
		assertEquals(true, started.getBooleanExtra("shark", false));
		// A null here proves that exactly one service started.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void deskPetAloneWhenOnlyItIsOn() {
		Application app = boot(false, true);
		assertEquals(DeskPetService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void nothingStartsWhenBothAreOff() {
		Application app = boot(false, false);
		assertNull(shadowOf(app).getNextStartedService());
	}
}
