/*
 * Follows one usage event from recordEvent to the server. At first the event is only stored in
 * StatDatabase; a connectivity broadcast then makes the app upload it and clear the table. Both
 * steps run on TaskManager's pool, so the test waits for the pool after each one.
 */
package cn.com.raltetec.baibaodai.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.activity.UmengAnalytics;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.StatDatabase;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.LogEntry;

/**
 * A usage event is kept in StatDatabase, and a network coming up sends what is kept to the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageStatsTest {

	private BackendServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Waits until TaskManager's pool has run every task handed to it.
	 */
	private static void waitForTasks() throws Exception {
		Field field = TaskManager.class.getDeclaredField("executor");
		field.setAccessible(true);
		ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(TaskManager.getInstance());
		// Polls every 50 ms, at most 200 times (ten seconds), until the completed count catches up
		// with the number of tasks handed to the private executor.
		for (int i = 0; i < 200 && executor.getCompletedTaskCount() < executor.getTaskCount(); i++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void anEventIsStoredThenUploadedWhenTheNetworkComesUp() throws Exception {
		// a helper kept from an earlier test would still point at that test's application
		Field instance = StatDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clearing the private singleton makes getInstance build a database for this test's
		// application.
		instance.set(null, null);
		server = BackendServer.start();
		Context context = RuntimeEnvironment.getApplication();
		// as the screens and receivers do before they dispatch
		TaskManager.getInstance().setContext(context);

		UmengAnalytics.recordEvent(context, AppConstants.flashlightSection, "flashlight_open", "");
		waitForTasks();
		assertEquals(1, StatDatabase.getInstance(context).getAllStats().size());
		LogEntry entry = (LogEntry) StatDatabase.getInstance(context).getAllStats().get(0);
		// Recording alone sends nothing.
		assertEquals(0, server.logs.size());

		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Idling the main looper delivers the broadcast to the receivers, which hand the upload to
		// the pool.
		shadowOf(Looper.getMainLooper()).idle();
		waitForTasks();
		assertEquals(1, server.logs.size());
		// The row carries the platform, the OS release, sdt for the flashlight section, the
		// channel, the stored entry's time, the event id and an empty sub-event.
		assertArrayEquals(new String[] { "android", Build.VERSION.RELEASE, "sdt", "default",
				entry.time, "flashlight_open", "" }, server.logs.get(0));
		// Once the upload succeeds, the stored events are deleted.
		assertEquals(0, StatDatabase.getInstance(context).getAllStats().size());
	}
}
