/*
 * Starts DeskPetService under Robolectric with a 480 by 800 screen saved in SharedPrefs, then
 * checks its floating windows through the shadow of the static DeskPetService.windowManager. touch
 * hands motion events straight to petView.onTouchEvent, so a DOWN then an UP at one point is a
 * tap, and a MOVE between them is a drag. windowWith scans every shown window for a view id, which
 * is how the panel and the notice are found and how their removal is proven. startPet builds and
 * starts a fresh service for each test, and stopPet destroys it.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * The desk pet floats over other apps: it can be dragged, a tap opens the frequent-apps panel
 * whose items open their tools, and news from the server shows as a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskPetServiceTest {

	private Application app;
	private ServiceController<DeskPetService> controller;
	private DeskPetService service;

	@Before
	public void startPet() {
		app = RuntimeEnvironment.getApplication();
		// the settings screen keeps the screen size before it starts the pet
		SharedPrefs.putInt(app, "display_width", 480);
		SharedPrefs.putInt(app, "display_height", 800);
		// startCommand(0, 1) delivers one start with flags 0 and start id 1 after create.
		controller = Robolectric.buildService(DeskPetService.class).create().startCommand(0, 1);
		service = controller.get();
		idle();
	}

	@After
	public void stopPet() {
		controller.destroy();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<View> windows() {
		ShadowWindowManagerImpl manager = Shadow.extract(DeskPetService.windowManager);
		// The shadow keeps the views added and not yet removed, so this lists the windows
		// currently shown.
		return manager.getViews();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now and meta state is 0; the event goes to the view
		// itself and not through a window.
		service.petView.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static View windowWith(int id) {
		for (View window : windows()) {
			if (window.findViewById(id) != null) {
				return window;
			}
		}
		return null;
	}

	@Test
	public void theServiceShowsThePet() {
		assertTrue(windows().contains(service.petView));
		assertTrue(service.petView.shown);
	}

	@Test
	public void aTapOpensThePanelAndAnItemOpensItsScreen() {
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_UP, 10, 10);
		idle();
		// The panel is the window holding the fourth frequent-app item.
		View panel = windowWith(R.id.desk_frequent_app4);
		assertNotNull(panel);

		View usefulNumbers = panel.findViewById(R.id.desk_frequent_app4);
		assertEquals("常用电话", ((TextView) usefulNumbers.findViewById(R.id.txt_app)).getText().toString());
		usefulNumbers.performClick();
		idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(UsefulNumbersActivity.class.getName(), opened.getComponent().getClassName());
		assertNotNull(Robolectric.buildActivity(UsefulNumbersActivity.class, opened).setup().get());
		// the panel closes behind the opened screen
		assertNull(windowWith(R.id.desk_frequent_app4));
	}

	@Test
	public void aTapWhileThePanelShowsOnlyClosesIt() {
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_UP, 10, 10);
		idle();
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_UP, 10, 10);
		idle();
		// A second tap closes the open panel and does not open another.
		assertNull(windowWith(R.id.desk_frequent_app4));
	}

	@Test
	public void aDragGlidesOnAndStopsAtTheScreenEdge() throws Exception {
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.petView.getLayoutParams();
		// the pet starts at the screen centre that the last screen recorded in ScreenUtil
		int startX = params.x, startY = params.y;
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 150, 150);
		// While dragging, the window follows the finger by the same amount: 100 to 150 moves x and
		// y by 50 each.
		assertEquals(startX + 50, params.x);
		assertEquals(startY + 50, params.y);
		// The release point lies 100 px right of the last move, and the pet then glides on by
		// itself.
		touch(MotionEvent.ACTION_UP, 250, 150);
		// the glide ticks on a timer thread and moves the window through the main looper
		for (int i = 0; i < 250 && params.x != 480 - 64; i++) {
			Thread.sleep(20);
			idle();
			params = (WindowManager.LayoutParams) service.petView.getLayoutParams();
		}
		assertEquals(480 - 64, params.x);
		// y keeps changing during the glide, so it ends past the drag's +50.
		assertTrue(params.y > startY + 50);

		// at the edge the pet turns in circles through each frame, then stops on one
		ImageView image = (ImageView) service.petView.getChildAt(0);
		AnimationDrawable turning = (AnimationDrawable) image.getDrawable();
		Set<Drawable> shown = new HashSet<>();
		// Up to 40 steps of 50 ms looper time, collecting each frame shown while the turning
		// animation is still the view's drawable.
		for (int i = 0; i < 40 && image.getDrawable() == turning; i++) {
			shown.add(turning.getCurrent());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// Every frame was shown once the loop ends, and the animation has stopped, with its
		// current frame left as the view's drawable.
		assertEquals(turning.getNumberOfFrames(), shown.size());
		assertFalse(turning.isRunning());
		assertSame(turning.getCurrent(), image.getDrawable());

		// the next drag moves it again
		int edgeX = params.x;
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 60, 150);
		// A move of 40 px left of the down point shifts x by 40 from the edge, so the pet is free
		// again after its glide.
		assertEquals(edgeX - 40, params.x);
	}

	@Test
	public void thePanelsButtonOpensTheAppAtItsLauncherEntry() {
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_UP, 10, 10);
		idle();
		windowWith(R.id.btn_client).findViewById(R.id.btn_client).performClick();
		idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
		// No toast is shown, and the panel closes once the app screen is opened.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(windowWith(R.id.btn_client));
	}

	@Test
	public void newsFromTheServerShowsANotice() throws Exception {
		// Only this test needs the server; it is stopped in finally so a failed assertion cannot
		// leave it running for later tests.
		BackendServer server = BackendServer.start();
		try {
			// what RefreshScheduler's timer sends once the pet is shown
			TaskManager.getInstance().setContext(app);
			// The service itself is the request's callback, so its result handling is what opens
			// the notice window.
			TaskManager.getInstance().dispatch(new Request(AppConstants.pollRequest, service));
			View notice = null;
			// Up to 250 rounds of 20 ms real time with a looper idle each, until the notice window
			// appears.
			for (int i = 0; i < 250 && notice == null; i++) {
				Thread.sleep(20);
				idle();
				notice = windowWith(R.id.msg_content);
			}
			assertNotNull(notice);
			assertEquals(app.getString(R.string.content_has_update),
					((TextView) notice.findViewById(R.id.msg_content)).getText().toString());
		} finally {
			server.stop();
		}
	}
}
