package cn.com.raltetec.baibaodai.task;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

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
		final Request[] done = new Request[1];
		Request request = new Request(AppConstants.requestCode13, new ResultCallback() {
			public void onResult(Request r) {
				done[0] = r;
			}
		});
		SlotInfo params = new SlotInfo();
		params.label = "joke";
		params.rowIndex = rowIndex;
		request.extra = params;
		request.url = action;
		new HappyListTask(context, request).run();
		assertEquals(1, done[0].result);
		return ((CategoryNode) done[0].payload).children;
	}

	@Test
	public void initAndBottomReadTheStoredItemsOfTheLabel() throws Exception {
		// a helper kept from an earlier test would still point at that test's application
		Field instance = HappyDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("IMAGES_URL", 0).edit().putBoolean("happyInit_joke", true).commit();
		HappyDatabase db = HappyDatabase.getInstance(context);
		for (int id = 100; id <= 110; id++) {
			db.insertContent(id, "t" + id, null, "t" + id, "2013-05-01", "网友", "1", "0",
					"<detail><txt>x</txt></detail>", "joke", "0");
		}
		db.insertArea("joke", "joke", "0", "110", "110", 1);

		ArrayList first = run(context, "init", 0);
		assertEquals(11, first.size());
		assertEquals(110, ((ContentItem) first.get(0)).id);

		// below the last shown id 105, within the stored range that starts at 0
		ArrayList more = run(context, "bottom", 105);
		assertEquals(5, more.size());
		assertEquals(104, ((ContentItem) more.get(0)).id);
		assertEquals(100, ((ContentItem) more.get(4)).id);
	}
}
