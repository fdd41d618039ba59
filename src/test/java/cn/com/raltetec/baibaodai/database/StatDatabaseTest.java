package cn.com.raltetec.baibaodai.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.model.LogEntry;
import cn.com.raltetec.baibaodai.task.StatBatchUploadTask;
import cn.com.raltetec.baibaodai.task.StatUploadTask;

@RunWith(RobolectricTestRunner.class)
public class StatDatabaseTest {

	@Test
	public void storedStatsReadBackInOrderAndClear() {
		StatDatabase db = StatDatabase.getInstance(RuntimeEnvironment.getApplication());
		db.clearStats();
		db.insertStat("android", "4.0", "xdd", "c1", "t1", "e1", "s1");
		db.insertStat("android", "4.1", "yq", "c2", "t2", "e2", null);
		ArrayList stats = db.getAllStats();
		assertEquals(2, stats.size());
		LogEntry first = (LogEntry) stats.get(0);
		assertEquals("android 4.0 xdd c1 t1 e1 s1", first.os + " " + first.osVersion + " " + first.appKey + " "
				+ first.channelId + " " + first.time + " " + first.eventId + " " + first.subEventId);
		assertEquals("yq", ((LogEntry) stats.get(1)).appKey);

		db.clearStats();
		assertTrue(db.getAllStats().isEmpty());
	}

	@Test
	public void queuedEventWaitsForTheBatchWhichReportsSuccessWhenNothingIsLeft() {
		Context context = RuntimeEnvironment.getApplication();
		StatDatabase.getInstance(context).clearStats();
		LogEntry entry = new LogEntry();
		entry.appKey = "sdt";
		entry.eventId = "flash_on";
		Request log = new Request(0, null);
		log.extra = entry;
		// Without immediate upload the event is only stored.
		new StatUploadTask(context, log).run();
		assertEquals("flash_on", ((LogEntry) StatDatabase.getInstance(context).getAllStats().get(0)).eventId);

		StatDatabase.getInstance(context).clearStats();
		final int[] reported = { 0 };
		Request batch = new Request(0, new ResultCallback() {
			public void onResult(Request request) {
				reported[0] = request.result;
			}
		});
		new StatBatchUploadTask(context, batch).run();
		assertEquals(1, reported[0]);
	}
}
