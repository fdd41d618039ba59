/*
 * Drives the stick-drawing flow under Robolectric. A shake or a button press on YaoqianActivity
 * reads a stick in the background, and after the animation it starts YaoqianResult1Activity with
 * the stick's name, type, three texts and a "vs" array of cup outcomes. That screen throws one cup
 * per tap, and after three holy cups it finishes and starts YaoqianResultActivity, which pages
 * through poem, commentary and per-topic fortune. Shakes reach the screens through SharkService,
 * which routes them by the top task that topActivity forges. Wall-clock sleeps are mixed with
 * main-looper idling because the background read and the shake timing run outside the paused
 * looper.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.FileUtil;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class YaoqianTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same Sensor instance is registered in setUp and stamped on every event in shakePhone, so
	 * listeners registered for the accelerometer receive those events.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void setUp() {
		// The device has an accelerometer, and the rattle clip plays for 300 ms.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		// MediaInfo(300, 0) gives the clip a 300 ms duration and no preparation delay; the key
		// must be the same android.resource URI the player is handed, or the shadow player has no
		// entry for it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://" + app.getPackageName() + "/" + R.raw.shaiqian, null),
				new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	/**
	 * Each call replaces the whole task list with a single task, so the most recent call alone
	 * decides which screen looks to be on top.
	 */
	private void topActivity(Class<?> screen) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, screen);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	/** Two accelerometer readings 150 ms apart with a large jump between them. */
	private void shakePhone() throws InterruptedException {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// The first reading is gravity alone, a magnitude of 9.8 on z.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 0f, 0f, 9.8f }).build());
		// ShakeDetector times the readings by the wall clock.
		Thread.sleep(150);
		// The second reading adds 40 on both x and y, a change large enough to count as a shake
		// after the 150 ms gap.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 40f, 40f, 9.8f }).build());
		// Runs whatever the listener posted to the main thread, so activity.shaking is already set
		// when the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the stick read in the background, then plays out the 3.75 s animation. */
	private Intent finishThrow(YaoqianActivity activity) throws InterruptedException {
		// Polls for at most 500 × 10 ms = 5 s and stops as soon as result is set; on timeout it
		// falls through without failing, and the assertions on the returned intent catch it.
		for (int i = 0; i < 500 && activity.result == null; i++) {
			Thread.sleep(10);
		}
		// Advances the paused main looper's clock by 4 s, past the 3.75 s animation, so its
		// delayed callbacks run, including the one that starts the next screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// Each call pops one started activity from the shadow's queue, or returns null when none
		// was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void shakeDrawsAStickAndOpensItsResult() throws Exception {
		YaoqianActivity activity = Robolectric.buildActivity(YaoqianActivity.class).setup().get();
		// The activity only asks for SharkService; the shadow records the intent without running
		// it, so the next line builds and starts the service by hand.
		Intent serviceIntent = shadowOf(app).getNextStartedService();
		assertEquals(SharkService.class.getName(), serviceIntent.getComponent().getClassName());
		Robolectric.buildService(SharkService.class, serviceIntent).create().startCommand(0, 1);
		// Without this the service would not see YaoqianActivity on top and would route the shake
		// elsewhere.
		topActivity(YaoqianActivity.class);

		shakePhone();
		assertTrue(activity.shaking);
		Intent result = finishThrow(activity);

		assertEquals(YaoqianResult1Activity.class.getName(), result.getComponent().getClassName());
		String name = result.getStringExtra("name");
		// The name has the form 第…签:…, for example "第一签:春风得意"; the name is passed as the message
		// so a failure shows it.
		assertTrue(name, name.matches("第.+签:.+"));
		// Name, type and texts all come from the same stick of yaoqian.xml.
		String sticks = FileUtil.readAssetText(app, "yaoqian.xml");
		// This match depends on the exact layout of yaoqian.xml: name and type on one line, then
		// qian1, qian2 and qian3 each on their own line. Any change to the asset's whitespace
		// breaks it.
		assertTrue(sticks.contains("<name>" + name + "</name><type>" + result.getStringExtra("type")
				+ "</type>\n<qian1>" + result.getStringExtra("qian1") + "</qian1>\n<qian2>"
				+ result.getStringExtra("qian2") + "</qian2>\n<qian3>" + result.getStringExtra("qian3")));
		assertEquals(3, result.getIntArrayExtra("vs").length);
	}

	/**
	 * True only when every outcome is 1 or 2; for example {1, 2, 1} gives true and {1, 3, 1}
	 * returns false at the 3. An empty array gives true.
	 */
	private static boolean holy(int[] vs) {
		for (int v : vs) {
			if (v != 1 && v != 2) {
				return false;
			}
		}
		return true;
	}

	/** Taps the throw button and waits until the one-second throw has been shown. */
	private void throwCup(YaoqianResult1Activity activity) throws InterruptedException {
		activity.findViewById(R.id.method_button).performClick();
		// Each pass sleeps 10 ms of wall time and then idles the looper, so the posted end of the
		// throw can clear busy; the loop gives up after 5 s.
		for (int i = 0; i < 500 && activity.busy; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void threeHolyCupsOpenTheExplainedStick() throws Exception {
		// The controller is kept so that the activity can be paused and resumed between rounds.
		ActivityController<YaoqianActivity> controller = Robolectric.buildActivity(YaoqianActivity.class).setup();
		YaoqianActivity activity = controller.get();
		// Random rounds may fail, but the third throw in a row is always three holy cups.
		Intent drawn = null;
		// drawn starts null, so the first round always runs. Later rounds run only while the last
		// draw was not all holy, and there are at most three.
		for (int round = 0; round < 3 && (drawn == null || !holy(drawn.getIntArrayExtra("vs"))); round++) {
			// Clearing result makes finishThrow wait for this round's stick instead of returning
			// at once on the previous one.
			activity.result = null;
			activity.findViewById(R.id.method_button).performClick();
			drawn = finishThrow(activity);
			controller.pause().resume();
		}
		assertTrue(holy(drawn.getIntArrayExtra("vs")));

		// The drawn intent already carries the name, texts and vs, so the cup screen is built from
		// it directly.
		YaoqianResult1Activity cups = Robolectric.buildActivity(YaoqianResult1Activity.class, drawn).setup().get();
		for (int i = 0; i < 3; i++) {
			throwCup(cups);
			assertEquals("圣杯", ((TextView) cups.findViewById(R.id.state_message)).getText().toString());
		}
		// Runs the finish and screen start that the third holy cup posted.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cups.isFinishing());
		Intent explain = shadowOf(cups).getNextStartedActivity();
		assertEquals(YaoqianResultActivity.class.getName(), explain.getComponent().getClassName());

		YaoqianResultActivity result = Robolectric.buildActivity(YaoqianResultActivity.class, explain).setup().get();
		String name = drawn.getStringExtra("name");
		assertEquals(name, ((TextView) result.findViewById(R.id.boss_name)).getText().toString());
		// The first page is the poem page, and its commentary text opens with "解曰：".
		assertEquals("诗签", ((TextView) result.findViewById(R.id.state_message)).getText().toString());
		assertTrue(((TextView) result.contentContainer.findViewById(R.id.description_detail)).getText()
				.toString().startsWith("解曰："));

		// The action button moves to the next page, which shows qian2 word for word.
		result.actionButton.performClick();
		assertEquals(drawn.getStringExtra("qian2"),
				((TextView) result.contentContainer.findViewById(R.id.description_detail)).getText().toString());

		// Fortune page: one button per "topic:text" line of qian3, four to a row.
		result.actionButton.performClick();
		// The fortune page is the last one, so the action button is hidden there.
		assertEquals(View.GONE, result.actionButton.getVisibility());
		// Only the second row is checked for four children, which needs at least eight topic lines
		// in qian3.
		ViewGroup secondRow = (ViewGroup) result.buttonContainer.getChildAt(1);
		// The first row's second button is topic index 1.
		View second = ((ViewGroup) result.buttonContainer.getChildAt(0)).getChildAt(1);
		second.performClick();
		assertTrue(second.isSelected());
		assertEquals(result.titles.get(1),
				((TextView) result.contentContainer.findViewById(R.id.description_detail)).getText().toString());
		String[] line = drawn.getStringExtra("qian3").split("\n")[1].split(":");
		assertEquals(line[0], result.titles.get(1));
		assertEquals(line[1],
				((TextView) result.contentContainer.findViewById(R.id.state_message)).getText().toString());
		assertEquals(4, secondRow.getChildCount());

		// Sharing hands the stick to the Weibo share screen.
		result.findViewById(R.id.share).performClick();
		Intent share = shadowOf(result).getNextStartedActivity();
		assertEquals(SinaWeiboShareActivity.class.getName(), share.getComponent().getClassName());
		assertTrue(share.getStringExtra("content").contains(name));
	}

	/** The poem and commentary that the explained stick shows for this poem text. */
	private String[] poemShown(String poem) {
		// qian2 and qian3 are empty, so only qian1 shapes the first page. Both texts are trimmed
		// before they are returned.
		Intent explain = new Intent(app, YaoqianResultActivity.class).putExtra("name", "第一签:春风得意")
				.putExtra("type", "上上").putExtra("qian1", poem).putExtra("qian2", "").putExtra("qian3", "");
		ViewGroup content = Robolectric.buildActivity(YaoqianResultActivity.class, explain).setup().get().contentContainer;
		return new String[] { ((TextView) content.findViewById(R.id.boss_name)).getText().toString().trim(),
				((TextView) content.findViewById(R.id.description_detail)).getText().toString().trim() };
	}

	@Test
	public void aPoemWithoutABlankLineEndsAtItsLastNewline() {
		// In "A B\nC" the space on the first line becomes a newline between the two poem lines,
		// and everything after the newline becomes the commentary with its own space kept.
		assertEquals("春风送暖入门庭\n百花齐放满园春|解曰：时运亨通 百事可成",
				String.join("|", poemShown("春风送暖入门庭 百花齐放满园春\n解曰：时运亨通 百事可成")));
		// a single line is all poem
		assertEquals("春风送暖入门庭\n百花齐放满园春|", String.join("|", poemShown("春风送暖入门庭 百花齐放满园春")));
	}

	@Test
	public void aFailedCupEndsTheRound() throws Exception {
		// The second outcome is 3, which is not holy, so the second throw fails.
		Intent drawn = new Intent(app, YaoqianResult1Activity.class).putExtra("name", "第二签:云开见日")
				.putExtra("vs", new int[] { 1, 3, 1 });
		YaoqianResult1Activity cups = Robolectric.buildActivity(YaoqianResult1Activity.class, drawn).setup().get();
		throwCup(cups);
		throwCup(cups);
		assertEquals("阴杯", ((TextView) cups.findViewById(R.id.state_message)).getText().toString());
		assertEquals("再来一次", ((TextView) cups.findViewById(R.id.method_button)).getText().toString());
		// The detail line counts throws, so after the second one it reads "第2次郑杯。".
		assertEquals("第2次郑杯。", ((TextView) cups.findViewById(R.id.description_detail)).getText().toString());
		// A failed cup starts no screen.
		assertNull(shadowOf(cups).getNextStartedActivity());
		// After a failed cup the button leaves the screen instead of throwing again.
		cups.findViewById(R.id.method_button).performClick();
		assertTrue(cups.isFinishing());
	}

	@Test
	public void shakeServiceRoutesByTheScreenOnTop() {
		// get() returns the started service, so onShake can be called directly without sending any
		// sensor events.
		SharkService service = Robolectric.buildService(SharkService.class,
				new Intent(app, SharkService.class).putExtra("shark", true)).create().startCommand(0, 1).get();

		topActivity(YaoqianResultActivity.class);
		service.onShake();
		assertEquals("android.intent.action.YAOQIAN_SHARK_BROADCAST", lastBroadcast());

		topActivity(FakeCallIngActivity.class);
		service.onShake();
		assertEquals("android.intent.action.FAKECALL_SHARK_BROADCAST", lastBroadcast());

		// Elsewhere a shake opens the flashlight, and only when that setting is on.
		topActivity(FlashlightSettingActivity.class);
		// Clears earlier broadcasts so the emptiness check after the flashlight shake sees only
		// that shake.
		shadowOf(app).clearBroadcastIntents();
		service.onShake();
		// With the flashlight setting unset, a shake here starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
		SharedPrefs.putBoolean(app, "flashlight_shark_state", true);
		service.onShake();
		Intent flashlight = shadowOf(app).getNextStartedActivity();
		assertEquals(FlashlightActivity.class.getName(), flashlight.getComponent().getClassName());
		// The flashlight route starts a screen but sends no broadcast.
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		// With the screen off, shakes are ignored.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Delivers the screen-off broadcast to the service's receiver before the next shake.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(app).clearBroadcastIntents();
		service.onShake();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
	}

	private String lastBroadcast() {
		java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertNotNull(sent);
		// Returns the action of the most recent broadcast; an empty list throws here instead of
		// returning null.
		return sent.get(sent.size() - 1).getAction();
	}
}
