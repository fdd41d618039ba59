/*
 * Points the static server address at a port with nothing listening and checks how each caller
 * handles the refused connection. The update check reports -1 once, the happy list returns an
 * empty reply, and a failed batch upload keeps its rows and sends no callback. UrlParts parsing is
 * checked on its own.
 */
package cn.com.raltetec.baibaodai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.StatDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.task.QueryTask;
import cn.com.raltetec.baibaodai.task.StatBatchUploadTask;

/**
 * With the server address pointing at a closed port on this machine, every call fails to connect.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	/**
	 * AppConstants.serverUrl is a static shared by every test, so it is saved here and put back in
	 * restore.
	 */
	private String serverUrl;
	private Context context;
	/**
	 * Slot 0 holds the last result, and slot 1 counts the callbacks.
	 */
	private final int[] reported = { 0, 0 };
	private final ResultCallback listener = new ResultCallback() {
		public void onResult(Request request) {
			reported[0] = request.result;
			reported[1]++;
		}
	};

	@Before
	public void pointAtClosedPort() throws Exception {
		serverUrl = AppConstants.serverUrl;
		// Port 0 lets the system pick a free port; once the socket is closed, nothing listens
		// there and connections are refused.
		ServerSocket socket = new ServerSocket(0);
		AppConstants.serverUrl = "http://localhost:" + socket.getLocalPort() + "/";
		socket.close();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void restore() {
		AppConstants.serverUrl = serverUrl;
	}

	@Test
	public void updateCheckReportsFailure() {
		new QueryTask(context, new Request(AppConstants.versionRequest, listener)).run();
		assertEquals(-1, reported[0]);
		// The callback fires exactly once.
		assertEquals(1, reported[1]);
	}

	@Test
	public void happyListGivesAnEmptyReplyInsteadOfThrowing() {
		// The failure comes back as a reply with null data instead of an exception.
		assertNull(ApiClient.getHappyList(context, "qsyk", 1, 1, 20).getData());
	}

	@Test
	public void aUrlWithoutAPathHasTheRootPath() {
		UrlParts parts = new UrlParts("http://localhost:8080");
		assertEquals("localhost", parts.getHost());
		assertEquals("8080", parts.getPort());
		// With no path in the URL, the path defaults to "/", and the port is kept as the string
		// "8080".
		assertEquals("/", parts.getPath());
	}

	@Test
	public void failedBatchUploadKeepsTheStatsAndSendsNoCallback() {
		StatDatabase db = StatDatabase.getInstance(context);
		db.clearStats();
		db.insertStat("android", "4.0", "yq", "c", "t", "shake", "");
		new StatBatchUploadTask(context, new Request(AppConstants.statBatchUploadRequest, listener)).run();
		// No callback at all, and the stored row is still there.
		assertEquals(0, reported[1]);
		assertEquals(1, db.getAllStats().size());
		// The row is cleared so that later tests using the shared stats table start empty.
		db.clearStats();
	}
}
