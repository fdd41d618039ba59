/*
 * Drives the settings screen in Robolectric, building HomeSettleActivity afresh for each visit,
 * clicking its views and reading back started services, shared preferences, database rows, dialogs
 * and started activities. Work the screen does off the main thread is awaited with waitFor, which
 * polls a condition while advancing the main looper. nextDialog uses waitFor to catch the dialog a
 * click opens. Tests that change static state, namely AppConstants.dataDir,
 * AppConstants.versionName or the HappyDatabase instance, put it back in @After, @Before or
 * finally blocks, so each test starts from the same point.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.net.WeiboServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * The settings screen, opened as the home screen opens it: its toggles, clear cache, update check,
 * Weibo binding, and the help, about and disclaimer pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The Robolectric application of the running test; started services, shared preferences and
	 * the database are all reached through it.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Taken when the test instance is built, before any test body runs, so restoreDataDir can undo
	 * the change that the clear-cache test makes to this static field.
	 */
	private final String dataDir = AppConstants.dataDir;

	@After
	public void restoreDataDir() {
		AppConstants.dataDir = dataDir;
	}

	@Before
	public void dropKeptDatabase() throws Exception {
		// each test has a fresh application, so the helper kept from the last one is dropped
		Field instance = HappyDatabase.class.getDeclaredField("instance");
		// The field is private, so access checks must be lifted before writing; for a static field
		// the target object passed to set is ignored.
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/**
	 * Each call builds and resumes a new activity from the same intent the home screen sends, so a
	 * second call reads the state that the first visit left in preferences.
	 */
	private HomeSettleActivity open() {
		return Robolectric.buildActivity(HomeSettleActivity.class, new Intent(app, HomeSettleActivity.class)).setup()
				.get();
	}

	/** Tasks and Weibo requests answer on their own threads and post back to the main looper. */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// At most 300 rounds; each sleeps 10 ms of real time so worker threads can run, then
		// advances the main looper's clock 100 ms so posted and delayed callbacks run. That is
		// about 3 seconds of real waiting in all.
		for (int i = 0; i < 300 && !condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// Checked once more after the loop, so a condition that never turns true fails the test
		// here instead of letting it go on.
		assertTrue(condition.call());
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static Dialog nextDialog(final Dialog before) throws Exception {
		// Compared by identity with the dialog shown before the click, so showing the same Dialog
		// object again would not count as new; the new dialog must also be showing.
		waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void togglesStartAndStopTheirServicesAndAreKept() {
		HomeSettleActivity settings = open();
		// The first click checks the box, which starts DeskPetService and saves the pet's switch.
		settings.findViewById(R.id.cbx_floating).performClick();
		assertEquals(DeskPetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(SharedPrefs.isSpiritEnabled(app));
		settings.findViewById(R.id.cbx_shark).performClick();
		// getNextStartedService takes intents from a queue in start order, so this one belongs to
		// the shark box clicked just above.
		Intent shark = shadowOf(app).getNextStartedService();
		assertEquals(SharkService.class.getName(), shark.getComponent().getClassName());
		assertTrue(shark.getBooleanExtra("shark", false));
		assertTrue(SharedPrefs.getBoolean(app, "flashlight_shark_state", false));

		// A new visit reads both switches back from preferences, so both boxes open checked;
		// clicking them now unchecks them and stops the services.
		HomeSettleActivity again = open();
		assertTrue(((CheckBox) again.findViewById(R.id.cbx_floating)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.cbx_shark)).isChecked());
		again.findViewById(R.id.cbx_floating).performClick();
		assertEquals(DeskPetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(SharedPrefs.isSpiritEnabled(app));
		again.findViewById(R.id.cbx_shark).performClick();
		assertEquals(SharkService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(SharedPrefs.getBoolean(app, "flashlight_shark_state", true));
	}

	@Test
	public void clearCacheEmptiesTheContentTablesAndTheImages() throws Exception {
		// The data directory is pointed at a folder under the test's cache dir and ends in a
		// slash; restoreDataDir puts the old value back after the test.
		File dir = new File(app.getCacheDir(), "baibaodai/");
		AppConstants.dataDir = dir.getPath() + "/";
		// An image inside a nested folder proves that the whole images tree is removed, not just
		// files at its top.
		File image = new File(dir, "images/1/a.png");
		image.getParentFile().mkdirs();
		assertTrue(image.createNewFile());
		HappyDatabase db = HappyDatabase.getInstance(app);
		// One row in each of the three tables the clear must empty: contents, collections and
		// areas.
		db.insertContent(1, "t", "i", "t", "2013-05-01", "s", "1", "0", "<detail/>", "joke", "0");
		db.insertCollection(2, "t", "i", "t", "2013-05-01", "s", "1", "0", "<detail/>", "joke", "0");
		db.insertArea("joke", "笑话", "1", "1", "1", 1);
		// 5242880 bytes is 5 × 1024 × 1024, which the screen is expected to show as 5.00M, both in
		// the label and in the confirm message.
		app.getSharedPreferences("IMAGES_URL", 0).edit().putLong("imagesize", 5242880).commit();
		SharedPrefs.setPrivateAlbumPassword(app, "1234");

		// These keys share the IMAGES_URL file with imagesize: the init flag must be cleared,
		// while the Weibo domain must survive.
		app.getSharedPreferences("IMAGES_URL", 0).edit().putBoolean("happyInit_joke", true)
				.putString("sina_domain", "tiantian").commit();

		HomeSettleActivity settings = open();
		// Turning the pet on here gives the clear a saved switch that it must leave alone.
		settings.findViewById(R.id.cbx_floating).performClick();
		assertEquals("清除缓存 5.00M", text(settings.getWindow().getDecorView(), R.id.tv_clear_mem));
		// Remembered so that nextDialog can tell the confirm dialog apart from any dialog an
		// earlier step left.
		Dialog before = ShadowDialog.getLatestDialog();
		settings.findViewById(R.id.tv_clear_mem).performClick();
		Dialog confirm = nextDialog(before);
		assertEquals("缓存文件5.00M，是否清空？", text(confirm.getWindow().getDecorView(), R.id.dialog_message_text));
		confirm.findViewById(R.id.dialog_positive_button).performClick();

		// The clear runs off the main thread; the label returning to 0.00M marks its end, so the
		// file, table and preference checks after it see the finished result.
		waitFor(() -> text(settings.getWindow().getDecorView(), R.id.tv_clear_mem).equals("清除缓存 0.00M"));
		assertFalse(new File(dir, "images").exists());
		for (String table : new String[] { "happy_cotent", "happy_cotent_collection", "happy_area" }) {
			assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table));
		}
		assertEquals(0, app.getSharedPreferences("IMAGES_URL", 0).getLong("imagesize", 0));
		assertFalse(app.getSharedPreferences("IMAGES_URL", 0).getBoolean("happyInit_joke", false));
		// the settings are kept: the pet's switch, the Weibo domain and the album password
		assertTrue(((CheckBox) open().findViewById(R.id.cbx_floating)).isChecked());
		assertEquals("tiantian", app.getSharedPreferences("IMAGES_URL", 0).getString("sina_domain", null));
		assertEquals("1234", SharedPrefs.getPrivateAlbumPassword(app));
	}

	@Test
	public void updateCheckOffersTheNewerVersionAndSaysWhenCurrent() throws Exception {
		// Saved before the test changes it, and restored in finally so later tests see the real
		// version.
		String versionName = AppConstants.versionName;
		// A local backend answers the update check; as the test expects, it offers version 1.2.0,
		// which is newer than the app's own version.
		BackendServer server = BackendServer.start();
		try {
			HomeSettleActivity settings = open();
			Dialog before = ShadowDialog.getLatestDialog();
			settings.findViewById(R.id.settle_update).performClick();
			Dialog offer = nextDialog(before);
			assertEquals("检测到有新版本1.2.0，是否下载更新？", text(offer.getWindow().getDecorView(), R.id.dialog_message_text));
			offer.findViewById(R.id.dialog_positive_button).performClick();
			// Accepting the offer opens the download link through ACTION_VIEW, with an address
			// under the app's server URL.
			Intent download = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, download.getAction());
			assertTrue(download.getDataString().startsWith(AppConstants.serverUrl));

			// With the app's version set equal to the offered one, the same check now reports that
			// the app is current.
			AppConstants.versionName = "android-1.2.0";
			settings.findViewById(R.id.settle_update).performClick();
			// The offer dialog is passed in, so the wait looks for a dialog newer than the offer.
			Dialog latest = nextDialog(offer);
			assertEquals("当前版本已经是最新版本了!", text(latest.getWindow().getDecorView(), R.id.dialog_message_text));
		} finally {
			server.stop();
			AppConstants.versionName = versionName;
		}
	}

	@Test
	public void weiboBindShowsTheProfileAndUnbindForgetsIt() throws Exception {
		HomeSettleActivity settings = open();
		// The unbound row starts the Weibo sign-in for a result, tagged with
		// AppContext.weiboRequestCode.
		settings.findViewById(R.id.rl_weibo_before).performClick();
		ShadowActivity.IntentForResult bind = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(AppContext.weiboRequestCode, bind.requestCode);
		SinaWeiboAuthActivity auth = Robolectric.buildActivity(SinaWeiboAuthActivity.class, bind.intent).setup().get();
		// A name unique to this run, so the profile shown cannot come from an earlier test.
		String me = "me" + System.nanoTime();
		// Feeds the sign-in WebView the redirect URL for this user, as if the page had loaded it,
		// so the auth screen takes the token and sets its result.
		shadowOf(auth.webView).getWebViewClient().shouldOverrideUrlLoading(auth.webView,
				WeiboServer.authorize(auth.weibo.getRedirectUrl(), me));
		// Robolectric only records the started activity, so the auth screen's result is handed
		// back to settings by hand; settings then fetches the profile on another thread.
		shadowOf(settings).receiveResult(bind.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());

		waitFor(() -> settings.findViewById(R.id.rl_weibo_after).getVisibility() == View.VISIBLE);
		assertEquals(me, text(settings.getWindow().getDecorView(), R.id.tv_name));
		assertEquals("http://weibo.com/u/" + SharedPrefs.getWeiboUid(app), text(settings.getWindow().getDecorView(), R.id.tv_domain));
		assertEquals(View.GONE, settings.findViewById(R.id.rl_weibo_before).getVisibility());

		// the next visit shows the kept profile at once, and unbinding forgets it
		HomeSettleActivity again = open();
		assertEquals(me, text(again.getWindow().getDecorView(), R.id.tv_name));
		Dialog before = ShadowDialog.getLatestDialog();
		// The unbind control is reached as the third child of the bound row, so a change to that
		// layout's order breaks this line.
		View unbind = ((ViewGroup) again.findViewById(R.id.rl_weibo_after)).getChildAt(2);
		unbind.performClick();
		// Unbinding asks first; only the positive button clears the binding.
		nextDialog(before).findViewById(R.id.dialog_positive_button).performClick();
		assertEquals(View.VISIBLE, again.findViewById(R.id.rl_weibo_before).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.rl_weibo_after).getVisibility());
		// A fresh visit also shows the unbound row, so the unbinding reached preferences and not
		// just the views.
		assertEquals(View.GONE, open().findViewById(R.id.rl_weibo_after).getVisibility());
	}

	@Test
	public void helpAboutAndDisclaimerOpenAndClose() {
		HomeSettleActivity settings = open();
		settings.findViewById(R.id.settle_about).performClick();
		// The click only records the started intent; the test builds the about page from that
		// intent.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity())
				.setup().get();
		assertEquals(4, ((ListView) about.findViewById(R.id.abouts)).getAdapter().getCount());
		about.findViewById(R.id.back).performClick();
		// The back control finishes the page.
		assertTrue(about.isFinishing());

		settings.findViewById(R.id.settle_help).performClick();
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(settings).getNextStartedActivity())
				.setup().get();
		help.findViewById(R.id.help_introduction).performClick();
		IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class,
				shadowOf(help).getNextStartedActivity()).setup().get();
		assertEquals(4, ((ListView) intro.findViewById(R.id.lv_content_list)).getAdapter().getCount());
		help.findViewById(R.id.help_newfeatures).performClick();
		// New features is only checked for having been started; it is never built.
		assertEquals(NewFeaturesActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
		help.findViewById(R.id.help_disclaimer).performClick();
		DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class,
				shadowOf(help).getNextStartedActivity()).setup().get();
		assertEquals("免责声明", text(disclaimer.getWindow().getDecorView(), R.id.header));
		disclaimer.findViewById(R.id.btn_left).performClick();
		assertTrue(disclaimer.isFinishing());
		help.findViewById(R.id.help_about).performClick();
		HelpAboutActivity helpAbout = Robolectric.buildActivity(HelpAboutActivity.class,
				shadowOf(help).getNextStartedActivity()).setup().get();
		helpAbout.findViewById(R.id.btn_back).performClick();
		assertTrue(helpAbout.isFinishing());
		help.findViewById(R.id.btn_back).performClick();
		assertTrue(help.isFinishing());
	}
}
