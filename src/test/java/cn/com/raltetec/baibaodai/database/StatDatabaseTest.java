/*
 * Runs StatUploadTask and StatBatchUploadTask synchronously against StatDatabase. A single event
 * is only stored, and a batch over an emptied table reports result 1 to its callback.
 */
package cn.com.raltetec.baibaodai.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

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
	public void queuedEventWaitsForTheBatchWhichReportsSuccessWhenNothingIsLeft() {
		Context context = RuntimeEnvironment.getApplication();
		// Starting from an empty table makes get(0) the event stored below.
		StatDatabase.getInstance(context).clearStats();
		LogEntry entry = new LogEntry();
		entry.appKey = "sdt";
		entry.eventId = "flash_on";
		// The single event has no callback.
		Request log = new Request(0, null);
		log.extra = entry;
		// Without immediate upload the event is only stored.
		new StatUploadTask(context, log).run();
		assertEquals("flash_on", ((LogEntry) StatDatabase.getInstance(context).getAllStats().get(0)).eventId);

		StatDatabase.getInstance(context).clearStats();
		// The anonymous callback can only write through a final reference, so a one-element array
		// carries the result out to the test.
		final int[] reported = { 0 };
		Request batch = new Request(0, new ResultCallback() {
			public void onResult(Request request) {
				reported[0] = request.result;
			}
		});
		new StatBatchUploadTask(context, batch).run();
		// With the table cleared, the batch has no rows and passes 1 to its callback.
		assertEquals(1, reported[0]);
	}
}
