/*
 * Runs QueryTask's version request synchronously under several client versions and checks the
 * update status, release notes and downloadable package it returns. Each check sets
 * AppConstants.versionName, and every test puts it back afterwards.
 */
package cn.com.raltetec.baibaodai.task;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.model.UpdateInfo;
import cn.com.raltetec.baibaodai.net.ApiClient;

/**
 * The update check asks the server stand-in, which holds client 1.2.0 and forces updates below
 * 1.1.0.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	/**
	 * Read when the test instance is made, so that stopServer can restore the app's own version.
	 */
	private final String versionName = AppConstants.versionName;
	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
		AppConstants.versionName = versionName;
	}

	private static UpdateInfo check(String version) {
		AppConstants.versionName = version;
		final Request[] done = new Request[1];
		new QueryTask(RuntimeEnvironment.getApplication(), new Request(AppConstants.versionRequest,
				new ResultCallback() {
					public void onResult(Request request) {
						done[0] = request;
					}
				})).run();
		// The task must report result 1 and carry an UpdateInfo as its payload.
		assertEquals(1, done[0].result);
		return (UpdateInfo) done[0].payload;
	}

	@Test
	public void aNewerClientIsOfferedForcedOrNotNeededByTheClientVersion() throws Exception {
		UpdateInfo newer = check(versionName);
		// The app's own version gets status 1, an update offered but not forced, so it lies
		// between the forced limit and 1.2.0.
		assertEquals("1", newer.status);
		assertEquals("1.2.0", newer.version);
		assertEquals("新增幸运日历|修复已知问题", newer.notes);
		// the package that the update dialogs open is there to download
		byte[] zip = ApiClient.fetchUrlBytes(newer.downloadUrl);
		// A zip file starts with the bytes PK, so the download is a zip archive.
		assertEquals("PK", new String(zip, 0, 2, "ascii"));

		// 1.0.9 is below the forced limit and gives 2; the newest version itself gives 0.
		assertEquals("2", check("android-1.0.9").status);
		assertEquals("0", check("android-1.2.0").status);
	}
}
