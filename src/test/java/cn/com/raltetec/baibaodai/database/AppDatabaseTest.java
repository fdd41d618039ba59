/*
 * Exercises AppDatabase's website and local-app tables, fed by AppLinkHandler's parse of an <apps>
 * feed, and PrivateAlbumDatabase's album list. AppDatabase keeps a single helper in a static
 * field, which is cleared after each test so the next test opens it against its own application.
 */
package cn.com.raltetec.baibaodai.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.model.PageInfo;
import cn.com.raltetec.baibaodai.parse.AppLinkHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void dropInstance() throws Exception {
		// Without this reset, the cached helper would keep the previous test's context and data.
		Field instance = AppDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static ArrayList parseSites(String apps) throws Exception {
		AppLinkHandler handler = new AppLinkHandler();
		// The bytes are encoded as UTF-8 to match the declaration, so the Chinese names survive
		// the parse.
		XmlParser.parse(handler, ("<?xml version=\"1.0\" encoding=\"utf-8\"?><apps>" + apps + "</apps>").getBytes("utf-8"));
		return handler.apps;
	}

	@Test
	public void linkFeedAppsGetTrimmedFieldsAndFixedDefaults() throws Exception {
		ArrayList apps = parseSites("<app><name> 百度 </name><icon>logo_1.png</icon><url>http://www.baidu.com</url></app>"
				+ "<app><name>新浪</name><url>http://www.sina.com.cn</url></app>");
		assertEquals(2, apps.size());
		AppInfo first = (AppInfo) apps.get(0);
		assertEquals("百度", first.title);
		assertEquals("logo_1.png", first.icon);
		assertEquals("http://www.baidu.com", first.url);
		// Feed apps always get this parent name, type 1 and canDelete true. The name's surrounding
		// spaces are trimmed, and a missing icon stays null.
		assertEquals("默认名站", first.parentName);
		assertEquals(1, first.type);
		assertTrue(first.canDelete);
		assertNull(((AppInfo) apps.get(1)).icon);
	}

	@Test
	public void savedWebsitesAreListedCountedFoundAndDeleted() throws Exception {
		AppDatabase db = AppDatabase.getInstance(context);
		// The first start writes every feed app to both tables, as Website2Handler does.
		for (Object app : parseSites("<app><name>百度</name><icon>logo_1.png</icon><url>http://www.baidu.com</url></app>")) {
			db.insertWebsiteApp((AppInfo) app);
			db.insertLocalApp((AppInfo) app);
		}
		AppInfo added = new AppInfo();
		added.title = "网易";
		added.url = "http://www.163.com";
		added.type = 1;
		// This entry goes only to the website table, and its canDelete is left unset.
		db.insertWebsiteApp(added);

		ArrayList sites = db.getWebsiteApps();
		assertEquals(2, sites.size());
		assertEquals(2, db.countWebsites());
		AppInfo baidu = (AppInfo) sites.get(0);
		assertEquals("百度", baidu.title);
		assertEquals("logo_1.png", baidu.icon);
		// canDelete reads back as stored: true for the feed app and false for the hand-built one.
		assertTrue(baidu.canDelete);
		AppInfo netease = (AppInfo) sites.get(1);
		assertEquals(1, netease.type);
		assertFalse(netease.canDelete);

		assertTrue(db.hasWebsiteUrl("http://www.163.com"));
		// Lookup is exact, so a trailing slash does not match.
		assertFalse(db.hasWebsiteUrl("http://www.163.com/"));
		// The return value is the number of rows removed: 1 the first time, then 0.
		assertEquals(1, db.deleteWebsite("http://www.163.com"));
		assertEquals(0, db.deleteWebsite("http://www.163.com"));
		assertFalse(db.hasWebsiteUrl("http://www.163.com"));
		assertEquals(1, db.countWebsites());

		// The local table is looked up by name and keeps the name's initials for sorting.
		AppInfo local = db.findLocalApp("百度");
		assertEquals("http://www.baidu.com", local.url);
		assertEquals("BD", local.firstSpell);
		// 网易 was never written to the local table.
		assertNull(db.findLocalApp("网易"));
	}

	@Test
	public void privateAlbumsListNewestFirstAndDeleteByName() {
		PrivateAlbumDatabase db = new PrivateAlbumDatabase(context);
		// a.jpg is inserted twice, so two rows share a name.
		for (String name : new String[] { "a.jpg", "b.jpg", "a.jpg" }) {
			PageInfo photo = new PageInfo();
			photo.title = name;
			photo.link = "20240101";
			db.insertAlbum(photo);
		}
		ArrayList albums = db.getAlbums();
		assertEquals(3, albums.size());
		// The newest row, the third insert, comes first with page 3.
		assertEquals(3, ((PageInfo) albums.get(0)).page);
		assertEquals("b.jpg", ((PageInfo) albums.get(1)).title);

		// Deleting by the first entry's name removes both a.jpg rows, so only b.jpg remains.
		db.deleteAlbum((PageInfo) albums.get(0));
		albums = db.getAlbums();
		assertEquals(1, albums.size());
		assertEquals("b.jpg", ((PageInfo) albums.get(0)).title);
	}
}
