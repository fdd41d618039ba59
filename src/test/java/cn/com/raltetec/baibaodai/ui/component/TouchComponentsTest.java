/*
 * Puts single views from ui/component into a bare Robolectric activity and checks one touch or
 * lifecycle rule for each. The flipper's broadcast receiver must follow attach, detach and
 * destroy, and a tap on a half-hidden first row must reach the right child. Page dots must follow
 * a removal, an empty gallery must take a touch, and a ScrollTextView without text must measure as
 * empty.
 */
package cn.com.raltetec.baibaodai.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.com.raltetec.baibaodai.R;

/** Views of ui/component that no screen's test reaches, each in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class TouchComponentsTest {

	/**
	 * Kept so that the activity can be taken through pause, stop and destroy.
	 */
	private ActivityController<Activity> controller;
	private Activity activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(Activity.class).setup();
		activity = controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Counts only the FlipperActionReceiver instances that Robolectric's shadow of the application
	 * holds for Action.interceptTouchEvent.
	 */
	private static int flipperReceivers() {
		int count = 0;
		for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication())
				.getReceiversForIntent(new Intent("Action.interceptTouchEvent")))
			if (receiver instanceof FlipperActionReceiver)
				count++;
		return count;
	}

	@Test
	public void theFlipperLetsGoOfItsReceiverWhenItLeavesTheScreenAndTakesItAgainWhenShown() {
		ActivityGroupViewFlipper flipper = new ActivityGroupViewFlipper(activity, null);
		activity.setContentView(flipper);
		assertEquals(1, flipperReceivers());
		// Replacing the content detaches the flipper, and its receiver must then be gone.
		activity.setContentView(new View(activity));
		assertEquals(0, flipperReceivers());
		activity.setContentView(flipper);
		assertEquals(1, flipperReceivers());
		// Ending the activity while the flipper is attached must also leave no receiver.
		controller.pause().stop().destroy();
		assertEquals(0, flipperReceivers());
	}

	@Test
	public void aTapOnTheFirstRowHalfScrolledOutOfSightHitsTheViewUnderTheFinger() {
		final List<String> clicked = new ArrayList<>();
		HasHeaderListView list = new HasHeaderListView(activity, null);
		// Twenty rows, each made of two 50 px halves that record their own clicks.
		list.setAdapter(new BaseAdapter() {
			public int getCount() { return 20; }
			public Object getItem(int position) { return position; }
			public long getItemId(int position) { return position; }
			public View getView(int position, View convertView, ViewGroup parent) {
				LinearLayout row = new LinearLayout(activity);
				row.setOrientation(LinearLayout.VERTICAL);
				for (final String half : new String[] { "top", "bottom" }) {
					View part = new View(activity);
					part.setOnClickListener(v -> clicked.add(half));
					row.addView(part, new LinearLayout.LayoutParams(-1, 50));
				}
				return row;
			}
		});
		activity.setContentView(list);
		idle();
		// Moves the first row up by 50 px, which hides its top half.
		list.setSelectionFromTop(0, -50);
		idle();
		assertEquals(-50, list.getChildAt(0).getTop());
		// y 20 is 70 px into the first row and so falls inside its bottom half, 50 to 100, which
		// must get the click.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 20, 0));
		idle();
		assertEquals(Arrays.asList("bottom"), clicked);
	}

	@Test
	public void removingTheDotOfTheShownPageLetsAnotherPageBeShown() {
		HomePageStateView dots = new HomePageStateView(activity, null);
		dots.setPageCount(3);
		// The last of three dots is current when removePage runs; two dots remain afterwards, and
		// index 0 can be shown.
		dots.setCurrentIndex(2);
		dots.removePage();
		dots.setCurrentIndex(0);
		LinearLayout row = (LinearLayout) dots.findViewById(R.id.layout);
		assertEquals(2, row.getChildCount());
		// The current dot shows black text and the others show white.
		assertEquals(Color.BLACK, ((TextView) row.getChildAt(0)).getCurrentTextColor());
		assertEquals(Color.WHITE, ((TextView) row.getChildAt(1)).getCurrentTextColor());
	}

	@Test
	public void aGalleryWithNothingSelectedTakesTheTouchItself() {
		MyGallery gallery = new MyGallery(activity, null);
		activity.setContentView(gallery);
		idle();
		// With no adapter nothing is selected, yet the gallery must return true for the down
		// event.
		assertTrue(gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
	}

	@Test
	public void aScrollTextDeclaredWithoutTextMeasuresAsEmpty() {
		ScrollTextView text = new ScrollTextView(activity, null);
		text.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY));
		// Measured at exactly 300 by 80 with no text given, totalLength must equal the 300 px
		// width.
		assertEquals(300f, text.totalLength, 0f);
	}
}
