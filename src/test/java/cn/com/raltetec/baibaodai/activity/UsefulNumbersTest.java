/*
 * Opens the useful-numbers screens in Robolectric and checks what they show and what a tap on a
 * number does. Each screen fills its list off the main thread, so waitForAdapter polls until an
 * adapter is set. openCategory chains the category grid to the number list through the intent the
 * grid starts. The dial test drives the confirm dialog, including the check box that turns the
 * question off.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.raltetec.baibaodai.R;

/**
 * Categories come from assets/useful_numbers.xml, a category opens its numbers, and a tap asks
 * before it dials.
 */
@RunWith(RobolectricTestRunner.class)
public class UsefulNumbersTest {

	// the asset is read on TaskManager's threads; the result arrives through the main looper
	private static void waitForAdapter(AbsListView view) throws InterruptedException {
		// Up to 250 rounds of 20 ms, about 5 seconds; after that it returns without failing, and
		// the caller's next use of the adapter shows the failure.
		for (int i = 0; i < 250 && view.getAdapter() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static UsefulNumbersListActivity openCategory(int position) throws Exception {
		UsefulNumbersActivity home = Robolectric.buildActivity(UsefulNumbersActivity.class,
				new Intent()).setup().get();
		waitForAdapter(home.gridView);
		// A grid click only records the start of the number list, so the test builds that activity
		// from the recorded intent.
		home.gridView.performItemClick(null, position, 0);
		Intent opened = shadowOf(home).getNextStartedActivity();
		UsefulNumbersListActivity list = Robolectric.buildActivity(
				UsefulNumbersListActivity.class, opened).setup().get();
		waitForAdapter(list.numbersList);
		return list;
	}

	@Test
	public void categoriesAreShownFromTheAsset() throws Exception {
		UsefulNumbersActivity activity = Robolectric.buildActivity(UsefulNumbersActivity.class,
				new Intent()).setup().get();
		waitForAdapter(activity.gridView);
		assertEquals(4, activity.gridView.getAdapter().getCount());
		// Asking the adapter for a cell reads the label without laying out the grid.
		TextView label = (TextView) activity.gridView.getAdapter().getView(1, null, activity.gridView)
				.findViewById(R.id.tv_label_normal);
		assertEquals("银行", label.getText().toString());
	}

	@Test
	public void aCategoryOpensItsNumbers() throws Exception {
		UsefulNumbersListActivity list = openCategory(1);
		assertEquals("银行", list.titleView.getText().toString());
		assertEquals(4, list.numbersList.getAdapter().getCount());
		android.view.View row = list.numbersList.getAdapter().getView(0, null, list.numbersList);
		assertEquals("工商银行", ((TextView) row.findViewById(R.id.tv_label_normal)).getText().toString());
		assertEquals("95588", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
	}

	@Test
	public void confirmingDialsTheNumberCancellingDoesNotAndATickedBoxStopsAsking() throws Exception {
		UsefulNumbersListActivity list = openCategory(0);
		// Position 2 of the first category is 120, as the dial below shows; the tap opens a
		// confirm dialog first.
		list.numbersList.performItemClick(null, 2, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancel starts nothing.
		dialog.findViewById(R.id.dialog_negative_button).performClick();
		assertNull(shadowOf(list).getNextStartedActivity());

		// The second tap shows the dialog again; ticking its box before confirming makes later
		// taps dial without asking.
		list.numbersList.performItemClick(null, 2, 0);
		dialog = ShadowDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.dialog_checkbox)).setChecked(true);
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		Intent dial = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:120", dial.getDataString());

		// with the box ticked the next tap dials at once, with no new dialog
		list.numbersList.performItemClick(null, 0, 0);
		assertSame(dialog, ShadowDialog.getLatestDialog());
		// Position 0 of the same category dials 110.
		assertEquals("tel:110", shadowOf(list).getNextStartedActivity().getDataString());
	}
}
