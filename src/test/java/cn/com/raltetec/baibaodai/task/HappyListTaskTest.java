/*
 * Runs HappyListTask directly on the test thread for a label that the preferences mark as
 * initialised and that has items and one range stored in HappyDatabase. It checks which stored
 * items the init and bottom actions return, and the second test adds a running server to show that
 * an empty page from it ends the list.
 */
package cn.com.raltetec.baibaodai.task;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.image.layout.SlotInfo;
import cn.com.raltetec.baibaodai.model.CategoryNode;
import cn.com.raltetec.baibaodai.model.ContentItem;

/**
 * Once a label is initialised, "init" and "bottom" are served from the stored items and ranges.
 */
@RunWith(RobolectricTestRunner.class)
public class HappyListTaskTest {

	private static ArrayList run(Context context, String action, int rowIndex) {
		// One-element arrays let the anonymous callback hand back the finished request and count
		// its calls, and run() is synchronous, so both are set when it returns.
		final Request[] done = new Request[1];
		final int[] calls = { 0 };
		Request request = new Request(AppConstants.happyListRequest, new ResultCallback() {
			public void onResult(Request r) {
				done[0] = r;
				calls[0]++;
			}
		});
		SlotInfo params = new SlotInfo();
		params.label = "joke";
		params.rowIndex = rowIndex;
		request.extra = params;
		request.url = action;
		new HappyListTask(context, request).run();
		// The callback must fire exactly once, with result 1, for every action.
		assertEquals(1, calls[0]);
		assertEquals(1, done[0].result);
		return ((CategoryNode) done[0].payload).children;
	}

	/** An initialised label with items 100 to 110 stored in the range from 0 to 110. */
	private static Context storedJokes() throws Exception {
		// a helper kept from an earlier test would still point at that test's application
		Field instance = HappyDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clearing the private singleton makes getInstance below build a helper for this test's
		// application.
		instance.set(null, null);
		Context context = RuntimeEnvironment.getApplication();
		// The happyInit_joke flag in IMAGES_URL marks the label as initialised.
		context.getSharedPreferences("IMAGES_URL", 0).edit().putBoolean("happyInit_joke", true).commit();
		HappyDatabase db = HappyDatabase.getInstance(context);
		for (int id = 100; id <= 110; id++) {
			db.insertContent(id, "t" + id, null, "t" + id, "2013-05-01", "网友", "1", "0",
					"<detail><txt>x</txt></detail>", "joke", "0");
		}
		db.insertArea("joke", "joke", "0", "110", "110", 1);
		return context;
	}

	@Test
	public void initAndBottomReadTheStoredItemsOfTheLabel() throws Exception {
		Context context = storedJokes();

		ArrayList first = run(context, "init", 0);
		assertEquals(11, first.size());
		// init returns all eleven items newest first, so id 110 comes first.
		assertEquals(110, ((ContentItem) first.get(0)).id);

		// below the last shown id 105, within the stored range that starts at 0
		ArrayList more = run(context, "bottom", 105);
		// Ids 104 down to 100 are the five items below 105, all inside the stored range.
		assertEquals(5, more.size());
		assertEquals(104, ((ContentItem) more.get(0)).id);
		assertEquals(100, ((ContentItem) more.get(4)).id);

		// above every stored range, the range that starts below the last id is read
		assertEquals(11, run(context, "bottom", 115).size());
	}

	@Test
	public void anEmptyServerPageBelowTheStoredItemsEndsTheList() throws Exception {
		Context context = storedJokes();
		BackendServer server = BackendServer.start();
		try {
			// the server has no joke below 100, and no stored range starts below 0
			assertEquals(0, run(context, "bottom", 100).size());
		} finally {
			server.stop();
		}
	}
}
