/*
 * Exercises HomeActivity's tool grid, its settings button and the update dialog against a
 * BackendServer started fresh for each test. openHome polls the main looper until the grid has an
 * adapter, and, when asked, until a dialog exists, because both are filled in by tasks that run
 * off the main thread. Taps go through the grid's item-click path and are checked against the next
 * started intent. Drags are checked by feeding raw touch events to HomeAppDragGridView. Teardown
 * restores the version name and clears the three database singletons so that each test starts
 * clean.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.database.StatDatabase;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.ItemTriple;
import cn.com.raltetec.baibaodai.ui.adapter.ThumbHolder;
import cn.com.raltetec.baibaodai.ui.component.HomeAppDragGridView;

/**
 * The tool grid from assets/app_cloumn.xml, its taps, its long press, and the update dialogs that
 * the server stand-in's answer brings up.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The original value is captured because the update tests overwrite the static
	 * AppConstants.versionName.
	 */
	private final String versionName = AppConstants.versionName;
	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
		AppConstants.versionName = versionName;
		// the tools opened here keep their databases for the next test's application otherwise
		for (Class<?> database : new Class<?>[] { AppDatabase.class, HappyDatabase.class, StatDatabase.class }) {
			// The static instance field of each database class is cleared by reflection, so the
			// next access has to create a new one.
			Field instance = database.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/** Opens home and waits for the grid and, when one is expected, the update dialog. */
	private static HomeActivity openHome(boolean dialog) throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Because && binds tighter than ||, the loop keeps waiting while the adapter is missing,
		// or while a dialog is expected and none has appeared, for at most 250 rounds of 20 ms.
		for (int i = 0; i < 250 && (home.appGrid.getAdapter() == null
				|| dialog && ShadowDialog.getLatestDialog() == null); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return home;
	}

	@Test
	public void eachTitleOfTheGridOpensItsTool() throws Exception {
		String[] titles = { "手电筒", "应急灯", "霓虹灯", "常用电话", "黄道吉日", "虚拟来电", "网址导航", "大仙灵签",
				"天天看看", "有奖反馈", "私密相机" };
		Class<?>[] tools = { FlashlightActivity.class, EmergencyLightActivity.class,
				NeonLightActivity.class, UsefulNumbersActivity.class, CalendarViewPagerActivity.class,
				FakeCallActivity.class, Website2Activity.class, YaoqianActivity.class,
				HappyHomeActivity.class, FeedbackActivity.class, PrivateAlbumCameraActivity.class };
		// Mounted storage with 10000 available blocks lets the private camera open; the next test
		// registers 1000 to get the low-space toast instead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
		// no screen before home gives the tasks (the grid's, the tools' usage records) a context
		TaskManager.getInstance().setContext(null);
		HomeActivity home = openHome(false);
		ListAdapter grid = home.appGrid.getAdapter();
		assertEquals(titles.length, grid.getCount());
		for (int i = 0; i < titles.length; i++) {
			// getView builds the item view, and performItemClick then goes through the grid's
			// listener just as a tap would.
			View item = grid.getView(i, null, home.appGrid);
			assertEquals(titles[i], ((TextView) item.findViewById(R.id.tv_thumb_label)).getText().toString());
			home.appGrid.performItemClick(item, i, 0);
			Intent opened = shadowOf(home).getNextStartedActivity();
			// The title is passed as the message, so a failure names the tile that opened the
			// wrong class.
			assertEquals(titles[i], tools[i].getName(), opened.getComponent().getClassName());
			// Each tool is started with the intent home built, to check that it comes up with that
			// intent.
			Robolectric.buildActivity(tools[i].asSubclass(android.app.Activity.class), opened).setup();
		}
	}

	@Test
	public void anUnknownTitleOrAFullCardOnlyToastsAndNoCardDoesNothing() throws Exception {
		HomeActivity home = openHome(false);
		// A hand-made view tagged with a ThumbHolder shows that the click handler takes the title
		// from the tag; the position stays 0 throughout.
		ThumbHolder holder = new ThumbHolder();
		holder.entry = new ItemTriple();
		View item = new View(home);
		item.setTag(holder);

		// A title with no matching tool only toasts the title back.
		holder.entry.title = "计算器";
		home.appGrid.performItemClick(item, 0, 0);
		assertEquals("计算器", ShadowToast.getTextOfLatestToast());

		holder.entry.title = "私密相机";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 1000);
		home.appGrid.performItemClick(item, 0, 0);
		assertEquals("内存不足8M,请清理sd卡", ShadowToast.getTextOfLatestToast());

		// With storage removed, the tap shows no toast and starts nothing, so the count stays at
		// the two toasts above.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		home.appGrid.performItemClick(item, 0, 0);
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aLongPressLiftsAnItemThatADragMovesAndTheDropShowsAgain() throws Exception {
		HomeAppDragGridView grid = openHome(false).appGrid;
		// Idling lets the grid lay out, so that the child views have real positions to touch.
		shadowOf(Looper.getMainLooper()).idle();
		View first = grid.getChildAt(0);
		View second = grid.getChildAt(1);
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.getLeft() + 5, first.getTop() + 5, 0));
		// A second of main-looper time goes past the long-press delay, and the pressed item is
		// hidden while it is dragged.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.INVISIBLE, grid.getAdapter().getView(0, null, grid).getVisibility());

		// Moving over the second cell swaps the two entries in the adapter straight away, before
		// any drop.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, second.getLeft() + 5, second.getTop() + 5, 0));
		assertEquals("应急灯", ((ItemTriple) grid.getAdapter().getItem(0)).title);
		assertEquals("手电筒", ((ItemTriple) grid.getAdapter().getItem(1)).title);
		// Lifting the finger ends the drag and makes every item visible again.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, second.getLeft() + 5, second.getTop() + 5, 0));
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).getVisibility());
		assertEquals(View.VISIBLE, grid.getAdapter().getView(1, null, grid).getVisibility());
	}

	@Test
	public void aDragCancelledInsteadOfDroppedShowsTheItemAgain() throws Exception {
		HomeAppDragGridView grid = openHome(false).appGrid;
		shadowOf(Looper.getMainLooper()).idle();
		View first = grid.getChildAt(0);
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.getLeft() + 5, first.getTop() + 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.INVISIBLE, grid.getAdapter().getView(0, null, grid).getVisibility());
		// A cancel must end the drag just as a drop does, otherwise the item would stay hidden.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, first.getLeft() + 5, first.getTop() + 5, 0));
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).getVisibility());
	}

	@Test
	public void settingsOpenFromHomeAndTheirExitClosesHome() throws Exception {
		HomeActivity home = openHome(false);
		home.findViewById(R.id.btn_settle).performClick();
		ShadowActivity.IntentForResult settle = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(HomeSettleActivity.class.getName(), settle.intent.getComponent().getClassName());
		// A cancelled result leaves home open; only result code 1000 finishes it.
		shadowOf(home).receiveResult(settle.intent, android.app.Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		shadowOf(home).receiveResult(settle.intent, 1000, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void anOptionalUpdateOffersTheDownloadAndLeavesHomeOpen() throws Exception {
		// With the version set to 1.1.1, the server's 1.2.0 is offered as an optional update.
		AppConstants.versionName = "android-1.1.1";
		HomeActivity home = openHome(true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("检测到有新版本1.2.0，是否下载更新？\n\n更新说明\n新增幸运日历\n修复已知问题",
				((TextView) dialog.findViewById(R.id.dialog_message_text)).getText().toString());
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		Intent download = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The download is an ACTION_VIEW intent whose address lies under the configured server
		// URL.
		assertTrue(download.getDataString().startsWith(AppConstants.serverUrl));
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void aForcedUpdateCannotBeSkippedItsDownloadAndItsExitBothCloseHome() throws Exception {
		// With the version set to 1.0.9, the dialog cannot be cancelled and both of its buttons
		// close home.
		AppConstants.versionName = "android-1.0.9";
		for (int button : new int[] { R.id.dialog_positive_button, R.id.dialog_negative_button }) {
			// The dialog record is reset so that getLatestDialog returns the dialog of this
			// round's home.
			ShadowDialog.reset();
			HomeActivity home = openHome(true);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertFalse(shadowOf(dialog).isCancelable());
			dialog.findViewById(button).performClick();
			assertTrue(home.isFinishing());
			Intent download = shadowOf(home).getNextStartedActivity();
			// Only the positive button starts a download; the negative one just finishes home.
			assertEquals(button == R.id.dialog_positive_button, download != null);
		}
	}
}
