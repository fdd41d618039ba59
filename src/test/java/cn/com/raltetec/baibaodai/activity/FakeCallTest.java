/*
 * Covers the fake incoming call: the caller set-up screen, the alarm FakeCallActivity schedules
 * and the broadcast that opens FakeCallIngActivity, the shake trigger through FakeCallService and
 * a shadowed accelerometer, the contact picker backed by the nested Contacts provider, the in-call
 * timer, and the timing screen. Screens share state only through SharedPrefs keys such as
 * fake_call_start and through intents, which the tests pop from the application's shadow in the
 * order they were started. Before each test a ringtone URI is saved in Settings and given media
 * info, so the ringing screen can prepare it.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.wheel.WheelView;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The phone's default ringtone, which the incoming screen plays. */
	@Before
	public void deviceHasARingtone() {
		Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
		Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
		// MediaInfo(30000, 0) gives the ringtone a 30 s duration and no preparation delay, so
		// preparing it succeeds at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo(30000, 0));
	}

	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	private void click(android.app.Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idle runs what the click posted, so its effects are visible to the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void callSetFifteenSecondsAheadRingsWithTheSavedCaller() {
		FakeCallActivity home = Robolectric.buildActivity(FakeCallActivity.class, new Intent(app, FakeCallActivity.class)).setup().get();
		click(home, R.id.fakecall_set_pane);
		FakeCallSetIncomingTelegramActivity caller = Robolectric.buildActivity(FakeCallSetIncomingTelegramActivity.class, nextStarted()).setup().get();
		((EditText) caller.findViewById(R.id.name_input)).setText("老板");
		((EditText) caller.findViewById(R.id.number_input)).setText("13800000000");
		click(caller, R.id.saveincomingtelegram);

		// Read just before the start button, so the trigger can be checked as this time plus 15000
		// ms, within a tolerance of 1000 ms.
		long now = SystemClock.elapsedRealtime();
		click(home, R.id.button1);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		assertEquals(now + 15000, alarm.getTriggerAtMs(), 1000);
		assertEquals("关闭虚拟来电", ((TextView) home.findViewById(R.id.btn_start)).getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.time_info).getVisibility());

		// Firing delivers the alarm's pending intent, and the idle lets the receiver run and start
		// the ringing screen.
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Intent ring = nextStarted();
		assertEquals(FakeCallIngActivity.class.getName(), ring.getComponent().getClassName());
		FakeCallIngActivity call = Robolectric.buildActivity(FakeCallIngActivity.class, ring).setup().get();
		assertEquals("老板", ((TextView) call.findViewById(R.id.caller_name_text)).getText().toString());
		assertEquals("13800000000", ((TextView) call.findViewById(R.id.caller_number_text)).getText().toString());
		// The switch is spent: a second delivery of the alarm opens no second screen.
		assertFalse(SharedPrefs.getBoolean(app, "fake_call_start", false));
		app.sendBroadcast(new Intent("cn.com.raltetec.baibaodai.FAKE_CALL"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextStarted());
	}

	@Test
	public void clearedSwitchLetsThePendingAlarmPass() {
		FakeCallActivity home = Robolectric.buildActivity(FakeCallActivity.class).setup().get();
		// button2 leaves an alarm scheduled, as the peekNextScheduledAlarm call below relies on,
		// and the clean pane then hides time_info and clears the switch.
		click(home, R.id.button2);
		click(home, R.id.fakecall_clean_pane);
		assertEquals(View.GONE, home.findViewById(R.id.time_info).getVisibility());
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		// The alarm still fires after the switch is cleared, but nothing is started.
		assertNull(nextStarted());
	}

	@Test
	public void shakeWithTheSwitchOnRingsAfterTheGap() throws Exception {
		FakeCallSetRockActivity rock = Robolectric.buildActivity(FakeCallSetRockActivity.class).setup().get();
		((SeekBar) rock.findViewById(R.id.rockseekBar)).setProgress(5);
		// Progress 5 is shown as a 3 s gap.
		assertEquals("3S", ((TextView) rock.findViewById(R.id.gapsecondvalue)).getText().toString());
		click(rock, R.id.saverock);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added before the service is created, so the service finds a sensor
		// to listen to.
		shadowOf(sensors).addSensor(accelerometer);
		FakeCallActivity home = Robolectric.buildActivity(FakeCallActivity.class).setup().get();
		click(home, R.id.btn_start);
		Intent started = shadowOf(home).getNextStartedService();
		assertEquals(FakeCallService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(FakeCallService.class, started).create();

		// A resting reading, 150 ms of real time, then 25 on x: the change between the two
		// readings is what counts as a shake.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0.1f, 0.1f, 9.8f}).build());
		Thread.sleep(150);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {25f, 0.1f, 9.8f}).build());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Nothing rings 2 s after the shake, and the call screen starts by 3 s, matching the saved
		// 3S gap.
		assertNull(nextStarted());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(FakeCallIngActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** Twenty-one contacts, one without a number; rows come in pages of twenty. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
				// A phone lookup answers with one number built from the digits of its selection; a
				// selection naming contact 4 yields 13900004.
				phones.addRow(new Object[] {"1390000" + selection.replaceAll("\\D", "")});
				return phones;
			}
			MatrixCursor people = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
			for (int i = 1; i <= 21; i++) {
				// Contact 2 has no phone number and every other contact has one, giving 20 usable
				// contacts out of 21.
				people.addRow(new Object[] {String.valueOf(i), "联系人" + i, i == 2 ? "0" : "1"});
			}
			return people;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	private void waitFor(ListView list, int count) throws InterruptedException {
		// Polls up to 100 rounds of 20 ms, real and looper time; it asserts nothing, so callers
		// check the count themselves.
		for (int i = 0; i < 100 && list.getAdapter().getCount() < count; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	@Test
	public void contactPickedFromTheBookFillsTheCaller() throws Exception {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		FakeCallSetIncomingTelegramActivity caller = Robolectric.buildActivity(FakeCallSetIncomingTelegramActivity.class).setup().get();
		click(caller, R.id.addressbook);
		Intent pick = shadowOf(caller).getNextStartedActivityForResult().intent;
		ActivityController<FakeCallPhoneSelectActivity> controller = Robolectric.buildActivity(FakeCallPhoneSelectActivity.class, pick).create().start().resume();
		FakeCallPhoneSelectActivity select = controller.get();
		ListView list = (ListView) select.findViewById(R.id.list);
		// The first page of twenty rows leaves out the contact without a number; scrolled to its
		// end, the list asks for the second page.
		waitFor(list, 19);
		// The first page of twenty rows, minus contact 2, makes 19; after scrolling to row 18, the
		// second page adds contact 21 for a total of 20.
		controller.visible();
		list.setSelection(18);
		waitFor(list, 20);
		assertEquals(20, list.getAdapter().getCount());
		// Position 2 is contact 4, because contact 2 is left out and the rows run 1, 3, 4 and on.
		list.getOnItemClickListener().onItemClick(list, list.getAdapter().getView(2, null, list), 2, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(select.isFinishing());
		// The picker's result code and intent are handed back by hand to the caller's result
		// handling.
		shadowOf(caller).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals("联系人4", ((EditText) caller.findViewById(R.id.name_input)).getText().toString());
		assertEquals("13900004", ((EditText) caller.findViewById(R.id.number_input)).getText().toString());
	}

	@Test
	public void backAndCloseLeaveThePickerAndTheCallerScreen() {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		FakeCallSetIncomingTelegramActivity caller = Robolectric.buildActivity(FakeCallSetIncomingTelegramActivity.class).setup().get();
		click(caller, R.id.addressbook);
		Intent pick = shadowOf(caller).getNextStartedActivityForResult().intent;
		FakeCallPhoneSelectActivity select = Robolectric.buildActivity(FakeCallPhoneSelectActivity.class, pick).setup().get();
		click(select, R.id.btn_back);
		assertTrue(select.isFinishing());
		click(caller, R.id.close);
		assertTrue(caller.isFinishing());
	}

	@Test
	public void answeringCountsTheCallAndHangingUpCloses() {
		FakeCallIngActivity call = Robolectric.buildActivity(FakeCallIngActivity.class).setup().get();
		click(call, R.id.calling);
		assertEquals(View.INVISIBLE, call.findViewById(R.id.incoming_call).getVisibility());
		assertEquals(View.VISIBLE, call.findViewById(R.id.talking_call).getVisibility());
		// 75 one-second steps of looper time make the talk timer read 01:15.
		for (int i = 0; i < 75; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertEquals("01:15", ((TextView) call.findViewById(R.id.time)).getText().toString());
		// 3725 s is 1 h 2 min 5 s; past an hour the hours come first, without a leading zero.
		assertEquals("1:02:05", FakeCallIngActivity.formatDuration(3725));
		click(call, R.id.received);
		assertTrue(call.isFinishing());
	}

	private FakeCallTimingActivity timing(int hour, int minute, int second) {
		// The three wheels take the hour, minute and second, and save is clicked at once; the
		// returned screen shows whether it finished.
		FakeCallTimingActivity screen = Robolectric.buildActivity(FakeCallTimingActivity.class).setup().get();
		((WheelView) screen.findViewById(R.id.hour)).setCurrentItem(hour);
		((WheelView) screen.findViewById(R.id.minute)).setCurrentItem(minute);
		((WheelView) screen.findViewById(R.id.second)).setCurrentItem(second);
		click(screen, R.id.fake_call_timing_save);
		return screen;
	}

	@Test
	public void timingMustLieLaterToday() {
		// Midnight has already passed today, so the time is refused: the screen stays open, no
		// time is saved, and no alarm is set.
		FakeCallTimingActivity past = timing(0, 0, 0);
		assertEquals("定时时间要在当前时间之后", ShadowToast.getTextOfLatestToast());
		assertFalse(past.isFinishing());
		assertEquals(0, SharedPrefs.getFakeCallTime(app));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertNull(alarms.peekNextScheduledAlarm());

		// 23:59:59 lies later today unless the test runs in the final second, so it is accepted
		// and the screen closes.
		FakeCallTimingActivity later = timing(23, 59, 59);
		assertTrue(later.isFinishing());
		Calendar target = Calendar.getInstance();
		target.setTimeInMillis(SharedPrefs.getFakeCallTime(app));
		assertEquals(23, target.get(Calendar.HOUR_OF_DAY));
		assertEquals(59, target.get(Calendar.SECOND));
		// The alarm uses the elapsed-realtime clock, so the wall-clock delay to the target is
		// added to the current elapsed time and compared within 1000 ms.
		long delay = target.getTimeInMillis() - System.currentTimeMillis();
		assertEquals(SystemClock.elapsedRealtime() + delay, alarms.peekNextScheduledAlarm().getTriggerAtMs(), 1000);
		assertTrue(SharedPrefs.getBoolean(app, "fake_call_start", false));
	}
}
