/*
 * Tests the website navigation grid, the category picker and the browser, building each activity
 * from the intent another one started and passing results back with receiveResult. The first start
 * of Website2Activity loads its default sites in the background, so openNavigation and openTypes
 * poll with the main looper until pages or the site adapter exist. AppDatabase keeps a static
 * instance across tests, so dropDatabase clears it after each one. Other tests cover editing and
 * dragging sites, how typed text becomes a URL, swipe navigation in the browser and keeping a
 * favourite.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.model.GridHolder;
import cn.com.raltetec.baibaodai.model.ToggleEntry;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.ui.component.DragGridView;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * Website navigation (Website2Activity, WebsiteTypeActivity) and the browser, opened with the
 * intents the program sends.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteNavigationTest {

	@After
	public void dropDatabase() throws Exception {
		// Reflection is needed because the field is private; the next test then starts with no
		// kept instance.
		Field instance = AppDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The first start reads assets/website_add.xml on TaskManager's threads, stores it and then
	// builds the pages.
	private static Website2Activity openNavigation() throws Exception {
		Website2Activity nav = Robolectric.buildActivity(Website2Activity.class, new Intent())
				.setup().get();
		// Polls up to 250 times at 20 ms; the page list stays empty until the background load has
		// posted its result.
		for (int i = 0; i < 250 && nav.pages.isEmpty(); i++) {
			Thread.sleep(20);
			idle();
		}
		return nav;
	}

	private static GridHolder firstPage(Website2Activity nav) {
		// Pages hold GridHolder objects, and only the first page is used by these tests.
		return (GridHolder) nav.pages.get(0);
	}

	private static View cell(GridHolder page, int position) {
		// A fresh cell view from the adapter, so it reflects the adapter's current state, such as
		// edit mode or a hidden dragged item.
		return page.adapter.getView(position, null, page.gridView);
	}

	private static AppInfo item(GridHolder page, int position) {
		return (AppInfo) page.items.get(position);
	}

	private static WebsiteTypeActivity openTypes(Intent intent) throws Exception {
		WebsiteTypeActivity types = Robolectric.buildActivity(WebsiteTypeActivity.class, intent)
				.setup().get();
		// siteAdapter stays null until the category data has loaded.
		for (int i = 0; i < 250 && types.siteAdapter == null; i++) {
			Thread.sleep(20);
			idle();
		}
		return types;
	}

	private static Intent pressBack(Activity activity) {
		// Back is sent through onKeyDown, which these screens answer by finishing with RESULT_OK
		// and their choices in the result intent.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		return shadowOf(activity).getResultIntent();
	}

	private static String typeAndGo(Website2Activity nav, String text) {
		((EditText) nav.findViewById(R.id.url_input)).setText(text);
		// go_btn starts BrowserActivity with the URL built from the text, and only that url extra
		// is returned.
		nav.findViewById(R.id.go_btn).performClick();
		Intent opened = shadowOf(nav).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
		return opened.getStringExtra("url");
	}

	@Test
	public void aSiteAddedFromACategoryIsStoredAndListed() throws Exception {
		Website2Activity nav = openNavigation();
		GridHolder page = firstPage(nav);
		// Eight default sites plus the 添加 cell, which stays last.
		assertEquals(9, page.items.size());
		assertEquals("百度", item(page, 0).title);
		assertEquals("添加", item(page, 8).title);

		DragGridView grid = (DragGridView) page.gridView;
		// Clicking the 添加 cell opens the category picker.
		grid.performItemClick(cell(page, 8), 8, 0);
		Intent add = shadowOf(nav).getNextStartedActivity();
		WebsiteTypeActivity types = openTypes(add);
		// Three categories, and the first category's first site is 新华网.
		assertEquals(3, types.typeList.getAdapter().getCount());
		ToggleEntry xinhua = (ToggleEntry) types.siteAdapter.getItem(0);
		assertEquals("新华网", xinhua.title);
		// A click toggles the entry's selected flag.
		types.siteList.performItemClick(null, 0, 0);
		assertTrue(xinhua.selected);

		// The picker's result goes back to the grid, which saves the new site and rebuilds the
		// page.
		shadowOf(nav).receiveResult(add, Activity.RESULT_OK, pressBack(types));
		assertTrue(AppDatabase.getInstance(nav).hasWebsiteUrl("http://www.xinhuanet.com"));
		// Fetched again because the pages are rebuilt after the result.
		page = firstPage(nav);
		assertEquals(10, page.items.size());
		// The new site goes before 添加, which moves from position 8 to 9.
		assertEquals("新华网", item(page, 8).title);
		assertEquals("添加", item(page, 9).title);

		// A saved site of the category opens in the browser.
		grid = (DragGridView) page.gridView;
		grid.performItemClick(cell(page, 8), 8, 0);
		Intent browse = shadowOf(nav).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), browse.getComponent().getClassName());
		assertEquals("http://www.xinhuanet.com", browse.getStringExtra("url"));
		// A site that is already saved opens with collected set to true.
		assertTrue(browse.getBooleanExtra("collected", false));
	}

	@Test
	public void savedSitesAreTickedAndUndoingAChoiceQueuesNothing() throws Exception {
		openNavigation();
		// Opening navigation first stores the default sites, which the picker then shows ticked.
		WebsiteTypeActivity types = openTypes(new Intent());
		ListView typeList = types.typeList;
		// Category 1 lists 淘宝 third, already ticked because it is saved.
		typeList.performItemClick(null, 1, 0);
		ToggleEntry taobao = (ToggleEntry) types.siteAdapter.getItem(2);
		assertEquals("淘宝", taobao.title);
		assertTrue(taobao.selected);

		// Unticking a saved site queues it in deletedSites; ticking it again takes it out, and
		// ticking then unticking an unsaved site leaves the add side empty too.
		types.siteList.performItemClick(null, 2, 0);
		assertEquals(1, types.deletedSites.size());
		types.siteList.performItemClick(null, 2, 0);
		types.siteList.performItemClick(null, 0, 0);
		types.siteList.performItemClick(null, 0, 0);
		assertTrue(taobao.selected);

		Intent result = pressBack(types);
		// There is no net change, so neither list is put in the result.
		assertNull(result.getSerializableExtra("add"));
		assertNull(result.getSerializableExtra("delete"));
	}

	@Test
	public void backWhileTheFirstStartIsLoadingTheSitesCloses() throws Exception {
		// holding the parser's lock keeps the site list of the first start loading
		synchronized (XmlParser.class) {
			Website2Activity nav = Robolectric.buildActivity(Website2Activity.class, new Intent())
					.setup().get();
			KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			nav.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			// One back press during the load does not finish the screen; a second one does.
			assertFalse(nav.isFinishing());
			nav.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			assertTrue(nav.isFinishing());
		}
	}

	// WebsiteActivity puts nine sites on a page; with twelve the second page is partly filled.
	@Test
	public void everyPageOfTheFirstWebsiteScreenStaysReadable() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPrefs.setFlag(context, "first_start");
		for (int i = 0; i < 12; i++) {
			AppInfo site = new AppInfo();
			site.title = "site" + i;
			site.url = "http://s" + i + ".example.com";
			AppDatabase.getInstance(context).insertWebsiteApp(site);
		}
		WebsiteActivity old = Robolectric.buildActivity(WebsiteActivity.class, new Intent())
				.setup().get();
		ViewGroup pages = old.findViewById(R.id.pages);
		// Twelve sites fill a first page of nine; the second page holds the other three sites plus
		// one more cell, four in all.
		assertEquals(2, pages.getChildCount());
		assertEquals(9, ((GridView) pages.getChildAt(0).findViewById(R.id.website_grid)).getCount());
		assertEquals(4, ((GridView) pages.getChildAt(1).findViewById(R.id.website_grid)).getCount());
	}

	@Test
	public void editModeDeletesASite() throws Exception {
		Website2Activity nav = openNavigation();
		GridHolder page = firstPage(nav);
		DragGridView grid = (DragGridView) page.gridView;
		// A long press on a cell switches the page's adapter into edit mode.
		grid.getOnItemLongClickListener().onItemLongClick(grid, cell(page, 1), 1, 0);
		assertTrue(((cn.com.raltetec.baibaodai.ui.adapter.DragGridAdapter) page.adapter).isEditMode());

		// In edit mode, a freshly built cell shows its delete icon.
		View delete = cell(page, 1).findViewById(R.id.imv_sort_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		// Idling runs anything the delete posted to the main looper before the checks below.
		idle();
		assertFalse(AppDatabase.getInstance(nav).hasWebsiteUrl("http://www.sina.com.cn"));
		// The eight defaults less the deleted site leave seven stored and eight cells counting 添加;
		// 网易 moves up into position 1.
		assertEquals(7, AppDatabase.getInstance(nav).countWebsites());
		assertEquals(8, page.items.size());
		assertEquals("网易", item(page, 1).title);
	}

	@Test
	@Config(qualifiers = "w320dp-h400dp")
	public void aDragReachesTheLastSiteShownAboveTheFoldAndACancelShowsTheItemAgain() throws Exception {
		GridHolder page = firstPage(openNavigation());
		DragGridView grid = (DragGridView) page.gridView;
		// two rows of four show; the third, with 添加 last, is below the fold
		assertEquals(8, grid.getChildCount());
		View lifted = grid.getChildAt(4);
		View target = grid.getChildAt(7);
		String site = item(page, 4).title;
		// Holding the touch down for a second of looper time counts as a long press and lifts the
		// cell, which stays hidden while dragged.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, lifted.getLeft() + 5, lifted.getTop() + 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.INVISIBLE, cell(page, 4).getVisibility());

		// Moving over the last visible cell moves the site to position 7, while 添加 stays at 8
		// below the fold.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, target.getLeft() + 5, target.getTop() + 5, 0));
		assertEquals(site, item(page, 7).title);
		assertEquals("添加", item(page, 8).title);
		// A cancel ends the drag and shows the lifted cell again.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, target.getLeft() + 5, target.getTop() + 5, 0));
		assertEquals(View.VISIBLE, cell(page, 4).getVisibility());
	}

	@Test
	public void anAddressOpensAsTypedWordsAreSearchedAndEmptyOpensTheHomePage() throws Exception {
		Website2Activity nav = openNavigation();
		String url = typeAndGo(nav, "www.example.com/news");
		assertEquals("http://www.example.com/news", url);
		assertEquals("https://example.com", typeAndGo(nav, "https://example.com"));
		// Words that are not an address become a Baidu search, percent-encoded as UTF-8, and empty
		// input opens the hao123 home page.
		assertEquals("http://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94", typeAndGo(nav, "天气"));
		assertEquals("http://wap.hao123.com", typeAndGo(nav, ""));

		Intent intent = new Intent().putExtra("url", url).putExtra("collected", false);
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent)
				.setup().get();
		assertEquals(url, shadowOf(browser.webView).getLastLoadedUrl());

		// In the browser a tap on the address opens the input box; its words are searched.
		browser.findViewById(R.id.editText1).performClick();
		PopupWindow input = shadowOf(browser.getApplication()).getLatestPopupWindow();
		((EditText) input.getContentView().findViewById(R.id.input)).setText("rain & snow #1");
		// Spaces become %20, & becomes %26 and # becomes %23, so the whole text stays one query
		// value.
		input.getContentView().findViewById(R.id.confirm).performClick();
		assertEquals("http://www.baidu.com/s?wd=rain%20%26%20snow%20%231",
				shadowOf(browser.webView).getLastLoadedUrl());
		// Advancing the looper 100 ms lets the popup's closing run before it is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(input.isShowing());
	}

	private static void swipe(View page, float fromX, float toX) {
		// Three events 100 ms apart with one down time form one gesture; y is fixed at 300, so
		// only the horizontal direction and distance matter.
		long down = SystemClock.uptimeMillis();
		page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void quickSwipesGoBackAndForward() throws Exception {
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
				new Intent().putExtra("url", "http://a.example.com")).setup().get();
		// more addresses are typed into the browser's own address box; Robolectric's WebView keeps
		// no history, so this plays the engine's part and records each page it loads
		for (String address : new String[] { "b.example.com", "c.example.com", "d.example.com" }) {
			browser.findViewById(R.id.editText1).performClick();
			View input = shadowOf(browser.getApplication()).getLatestPopupWindow().getContentView();
			((EditText) input.findViewById(R.id.input)).setText(address);
			input.findViewById(R.id.confirm).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			shadowOf(browser.webView).pushEntryToHistory(shadowOf(browser.webView).getLastLoadedUrl());
		}
		assertEquals("http://d.example.com", browser.webView.getUrl());

		// A swipe from x 50 to 300, left to right, goes back one page; right to left goes forward.
		swipe(browser.webView, 50, 300);
		assertEquals("http://c.example.com", browser.webView.getUrl());
		swipe(browser.webView, 50, 300);
		assertEquals("http://b.example.com", browser.webView.getUrl());
		swipe(browser.webView, 300, 50);
		assertEquals("http://c.example.com", browser.webView.getUrl());
	}

	@Test
	public void aFavouriteIsKeptWhenTheBrowserGoesBack() throws Exception {
		Website2Activity nav = openNavigation();
		((EditText) nav.findViewById(R.id.url_input)).setText("m.example.com");
		nav.findViewById(R.id.go_btn).performClick();
		Intent opened = shadowOf(nav).getNextStartedActivity();
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened)
				.setup().get();

		// Clicking this button selects it and adds the page to collectedItems.
		View collect = browser.findViewById(R.id.imageViewabc);
		assertFalse(collect.isSelected());
		collect.performClick();
		assertTrue(collect.isSelected());
		assertEquals(1, browser.collectedItems.size());

		// Back returns the collected page to the grid, which stores it.
		shadowOf(nav).receiveResult(opened, Activity.RESULT_OK, pressBack(browser));
		assertTrue(AppDatabase.getInstance(nav).hasWebsiteUrl("http://m.example.com"));
		GridHolder page = firstPage(nav);
		assertEquals(10, page.items.size());
		// The favourite takes position 8, before 添加, and is stored with type 1.
		assertEquals(1, item(page, 8).type);
	}
}
