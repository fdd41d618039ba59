/*
 * Builds a WorkSpace that holds two full-size lists as pages and checks that a fast leftward swipe
 * starting over a list moves to the second page instead of staying with the list.
 */
package cn.com.raltetec.baibaodai.ui.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkSpaceTest {

	@Test
	public void aQuickHorizontalSwipeOverAListTurnsThePage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WorkSpace workSpace = new WorkSpace(activity, null);
		for (int i = 0; i < 2; i++) {
			ListView list = new ListView(activity);
			list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
			workSpace.addView(list, new LinearLayout.LayoutParams(-1, -1));
		}
		activity.setContentView(workSpace);
		// Idling runs layout so that getHeight is known; y sits 10 px above the bottom edge.
		shadowOf(Looper.getMainLooper()).idle();
		int y = workSpace.getHeight() - 10;
		int[] xs = { 300, 250, 150, 50 };
		// The finger moves left 250 px in 40 ms, one event every 10 ms, from x 300 to x 50.
		for (int i = 0; i < xs.length; i++)
			workSpace.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, i == 0 ? MotionEvent.ACTION_DOWN
					: MotionEvent.ACTION_MOVE, xs[i], y, 0));
		workSpace.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 50, y, 0));
		assertEquals(1, workSpace.currentPage);
	}
}
