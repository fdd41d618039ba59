/*
 * Drives ScrollRefreshListView with raw touch sequences and counts how often its refresh listener
 * fires.
 */
package cn.com.raltetec.baibaodai.ui.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollRefreshListViewTest {

	private Activity activity;
	/**
	 * Shared by every list in one test; JUnit makes a new instance for each test, so it starts at
	 * 0.
	 */
	private int refreshes;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private ScrollRefreshListView newList(boolean enabled) {
		ScrollRefreshListView list = new ScrollRefreshListView(activity, null);
		list.setRefreshListener(new ActionCallback() {
			public void onEvent() {
				refreshes++;
			}
		});
		if (enabled)
			list.enableRefresh();
		return list;
	}

	/** A finger put down at y 100, moved through the given points and lifted at the last one. */
	private static void pull(ScrollRefreshListView list, int... ys) {
		// Every event goes straight to onTouchEvent, so dispatch and interception by the list are
		// bypassed.
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		for (int y : ys)
			list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, ys[ys.length - 1], 0));
	}

	@Test
	public void onlyAPullPastTheHeaderRefreshesAndOnceUntilFinished() {
		ScrollRefreshListView list = newList(true);
		// A 10 px pull, from y 100 to 110, is too short.
		pull(list, 110);
		assertEquals("a pull shorter than the header", 0, refreshes);

		pull(list, 200, 700);
		assertEquals(1, refreshes);
		// A second long pull while the first refresh is still running is ignored.
		pull(list, 200, 700);
		assertEquals("a refresh runs until finishRefresh", 1, refreshes);

		list.finishRefresh();
		pull(list, 200, 700);
		assertEquals(2, refreshes);

		// A list on which enableRefresh was never called ignores the same pull.
		pull(newList(false), 200, 700);
		assertEquals("refresh not enabled", 2, refreshes);
	}
}
