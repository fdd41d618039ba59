/*
 * Drives the reader screens end to end under Robolectric against a BackendServer started for every
 * test. openHome, openJokes and openFirstJoke chain the home grid to the list and then to the
 * content pager: each helper taps a view, pops the intent that tap started and builds that
 * activity from it. Work that finishes on TaskManager's threads is awaited with waitFor, which
 * polls a condition while advancing the main looper. start clears the HappyDatabase singleton and
 * points AppConstants.dataDir at the application's cache dir, and stop puts the value back, so the
 * two always run in pairs around a test. Two nested shadows, ZoomButtons and PageWebView, keep
 * what the viewer and the saved-page reader set on framework views.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.image.ImageLoader;
import cn.com.raltetec.baibaodai.image.ImageTask;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.ui.adapter.GridAdapter;

/**
 * The reader and its comments, opened as the home grid opens them and driven by taps, against the
 * server stand-in: categories, list pages, the item pager, votes, the collection and comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentReaderTest {

	private BackendServer server;

	/**
	 * JUnit builds a new instance for each test, so this initializer runs before start overwrites
	 * the static and keeps the value stop must restore for other test classes.
	 */
	private final String dataDir = AppConstants.dataDir;

	@Before
	public void start() throws Exception {
		// a database helper kept from an earlier test would still point at that test's application
		Field instance = HappyDatabase.class.getDeclaredField("instance");
		// The reflected field is not reachable without this, and passing null as the target to set
		// works only because the field is static.
		instance.setAccessible(true);
		instance.set(null, null);
		// Started before any activity is built, because opening the home screen sends its first
		// request right away; aServerFailureIsShown stops it early to make that request fail.
		server = BackendServer.start();
		// the image cache lives under dataDir, on the phone's storage
		AppConstants.dataDir = RuntimeEnvironment.getApplication().getCacheDir().getPath() + "/baibaodai/";
	}

	@After
	public void stop() {
		server.stop();
		AppConstants.dataDir = dataDir;
	}

	/** Tasks answer on TaskManager's threads and post back to the main looper. */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Each round runs at most 300 times: it sleeps 10 ms of real time for the pool threads,
		// then moves the main looper 100 ms ahead so posted and delayed messages fire, which is at
		// most about 3 s real and 30 s looper time.
		for (int i = 0; i < 300 && !condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// Evaluated once more after the loop, so a condition that never held fails the test here
		// instead of letting it pass silently.
		assertTrue(condition.call());
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so views are laid out and
		// list children exist when the tests call performItemClick on them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Intent started(Activity from, Class<?> type) {
		// Each call consumes one started intent, so callers must take them in the order they were
		// started; if none is left, getComponent below throws instead of reporting a mismatch.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The home screen as HomeGridClickListener opens it, once its categories are shown. */
	private static HappyHomeActivity openHome() throws Exception {
		final HappyHomeActivity home = open(HappyHomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HappyHomeActivity.class));
		// The loading layout goes GONE once the categories have loaded; aServerFailureIsShown
		// shows it staying VISIBLE when the request fails.
		waitFor(() -> home.loadingLayout.getVisibility() == View.GONE);
		return home;
	}

	/** The banner's list, once its first page is shown. */
	private static HappyListActivity openJokes(HappyHomeActivity home) throws Exception {
		home.bannerLayout.performClick();
		final HappyListActivity list = open(HappyListActivity.class, started(home, HappyListActivity.class));
		// The first page holds five items, so waiting for that count makes sure dataItems is
		// filled before any row is tapped.
		waitFor(() -> list.dataItems.size() == 5);
		return list;
	}

	/** The newest joke in the pager, opened by tapping the list's first row. */
	private static HappyContentActivity openFirstJoke(HappyListActivity list) throws Exception {
		ListView rows = list.listView;
		// Row 1 is tapped, and the pager then opens on current item 1 showing item 107, the same
		// item as dataItems.get(0).
		rows.performItemClick(rows.getChildAt(1), 1, 0);
		HappyContentActivity content = open(HappyContentActivity.class, started(list, HappyContentActivity.class));
		// 200 ms of looper time lets the pager build its pages and bind the item before a test
		// looks up the current page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return content;
	}

	private static View page(HappyContentActivity content) {
		// Pages are tagged with their pager position, so the current one is found by its tag; this
		// is null until the pager has built that page.
		return content.pager.findViewWithTag(content.pager.getCurrentItem());
	}

	@Test
	@Config(shadows = ContentReaderTest.ZoomButtons.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void categoriesLeadToTheListAndAnItemWithItsImageAndZoom() throws Exception {
		HappyHomeActivity home = openHome();
		assertEquals("笑话", ((TextView) home.findViewById(R.id.sort_text)).getText().toString());
		assertEquals(4, home.gridView.getAdapter().getCount());
		// This intent is popped right away, so the one openJokes pops next is the banner's; the
		// grid's first cell asks for the pic category while the banner opens the joke list.
		home.gridView.performItemClick(home.gridView.getChildAt(0), 0, 0);
		assertEquals("pic", started(home, HappyListActivity.class).getStringExtra("sortKey"));

		HappyListActivity list = openJokes(home);
		assertEquals("joke", list.request.label);
		assertEquals(107, ((ContentItem) list.dataItems.get(0)).id);

		final HappyContentActivity content = openFirstJoke(list);
		assertEquals(1, content.pager.getCurrentItem());
		final View page = page(content);
		assertEquals("钱包", ((TextView) page.findViewById(R.id.content_scrolltext)).getText().toString());
		// The vote counter shows the item's tops value of 9 as loaded;
		// aVoteIsCountedAndAnItemCollectedThenListed raises it to 10.
		assertEquals("顶(9)", ((TextView) page.findViewById(R.id.content_top)).getText().toString());

		// the item's image arrives from the server and opens the gallery, whose zoom button opens the viewer
		final ViewGroup parts = (ViewGroup) page.findViewById(R.id.content_container);
		// Child 1 of the container is the image slot, and it gets a click listener only after its
		// image has arrived.
		waitFor(() -> parts.getChildAt(1).hasOnClickListeners());
		// the viewer reads the picture back from the image cache that the content page filled
		waitFor(() -> content.getSharedPreferences("IMAGES_URL", 0).getLong("imagesize", 0) > 0);
		parts.getChildAt(1).performClick();
		HappyImageActivity gallery = open(HappyImageActivity.class, started(content, HappyImageActivity.class));
		// The gallery is given image paths relative to the server, here the one picture of item
		// 107.
		assertEquals("img/c107.png", gallery.imageList.get(0));
		((ViewGroup) gallery.gallery.getParent()).getChildAt(0).performClick();
		final ViewImageActivity viewer = open(ViewImageActivity.class, started(gallery, ViewImageActivity.class));
		// The progress bar hides when the viewer has its bitmap, after which originalBitmap and
		// the zoom controller can be read.
		waitFor(() -> viewer.progressBar.getVisibility() == View.GONE);
		// extract returns a ZoomButtons instance only because this test's Config installs that
		// shadow; without it the assignment fails with a ClassCastException.
		ZoomButtons zoom = Shadow.extract(viewer.zoomController);
		assertTrue(zoom.visible);
		int width = viewer.originalBitmap.getWidth();
		// zooming in stops at the image's limit, and zooming out at the fitted size
		for (int i = 0; i < viewer.maxZoomLevel; i++) {
			assertTrue(zoom.zoomInEnabled);
			zoom.listener.onZoom(true);
		}
		assertFalse(zoom.zoomInEnabled);
		assertTrue(((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap().getWidth() > width);
		// zoomLevel counts the steps taken, so this loop undoes exactly the steps taken above.
		while (viewer.zoomLevel > 0) {
			zoom.listener.onZoom(false);
		}
		assertFalse(zoom.zoomOutEnabled);
		// Back at level 0 the shown bitmap has the starting width again, so zooming out stops at
		// the fitted size and goes no smaller.
		assertEquals(width, ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap().getWidth());
	}

	/** Robolectric builds no zoom buttons; this keeps what the viewer sets on them. */
	@Implements(ZoomButtonsController.class)
	public static class ZoomButtons {
		/**
		 * Set by the viewer, this lets the test zoom by calling onZoom directly with true or
		 * false.
		 */
		ZoomButtonsController.OnZoomListener listener;
		boolean visible;
		/**
		 * Both flags start true, as the buttons do, so an assertion sees false only after the
		 * viewer has called a setter.
		 */
		boolean zoomInEnabled = true;
		boolean zoomOutEnabled = true;

		/**
		 * The empty body keeps the real constructor from running, so the owner view is not
		 * touched.
		 */
		@Implementation
		protected void __constructor__(View owner) {
		}

		@Implementation
		protected void setOnZoomListener(ZoomButtonsController.OnZoomListener listener) {
			this.listener = listener;
		}

		@Implementation
		protected void setVisible(boolean visible) {
			this.visible = visible;
		}

		@Implementation
		protected void setZoomInEnabled(boolean enabled) {
			zoomInEnabled = enabled;
		}

		@Implementation
		protected void setZoomOutEnabled(boolean enabled) {
			zoomOutEnabled = enabled;
		}
	}

	@Test
	public void scrollingToTheLastRowLoadsTheNextPage() throws Exception {
		final HappyListActivity list = openJokes(openHome());
		// the user scrolls to the last row and lets go
		list.listView.setSelection(list.listView.getCount() - 1);
		// Idle lets the selection take effect, so the last row is the one in view when the
		// listener checks.
		shadowOf(Looper.getMainLooper()).idle();
		// A LoadMoreScrollListener built on the list is called directly with the idle state, the
		// state in which a stop on the last row asks for the next page.
		new LoadMoreScrollListener(list).onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// loadingMore is set before the server answers, so a second idle scroll in the meantime
		// can be told apart, and it is cleared once the page is appended.
		assertTrue(list.loadingMore);
		waitFor(() -> list.dataItems.size() == 6);
		// The next page adds a single item, 101, at index 5, after the five items of the first
		// page.
		assertEquals(101, ((ContentItem) list.dataItems.get(5)).id);
		assertFalse(list.loadingMore);
	}

	@Test
	public void aVoteIsCountedAndAnItemCollectedThenListed() throws Exception {
		HappyHomeActivity home = openHome();
		final HappyContentActivity content = openFirstJoke(openJokes(home));
		final TextView tops = (TextView) page(content).findViewById(R.id.content_top);
		page(content).findViewById(R.id.up).performClick();
		// The label moves from 顶(9) to 顶(10) only once the vote request has answered.
		waitFor(() -> "顶(10)".equals(tops.getText().toString()));

		page(content).findViewById(R.id.imageView1).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// A second collect of the same item is refused with a different toast, so an item is kept
		// in the collection only once.
		page(content).findViewById(R.id.imageView1).performClick();
		assertEquals("已经收藏过此内容", ShadowToast.getTextOfLatestToast());

		home.openCollection(null);
		final HappyCollectionListActivity saved = open(HappyCollectionListActivity.class,
				started(home, HappyCollectionListActivity.class));
		// A fresh collection screen reads the database, and waiting for one row shows the collect
		// above was stored.
		waitFor(() -> saved.items.size() == 1);
		assertEquals(107, ((ContentItem) saved.items.get(0)).id);
		// The stored copy keeps the tops value as it stood after the vote, 10, and not the 9 first
		// loaded.
		assertEquals("10", ((ContentItem) saved.items.get(0)).tops);
		ListView rows = (ListView) saved.findViewById(R.id.listview);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		HappyCollectionContentActivity reader = open(HappyCollectionContentActivity.class,
				started(saved, HappyCollectionContentActivity.class));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// The collection reader also tags pages by position, and tag 1 holds the tapped item here.
		View page = reader.pager.findViewWithTag(1);
		assertEquals("钱包", ((TextView) page.findViewById(R.id.tv_detail_show_content)).getText().toString());
		page.findViewById(R.id.layout_good_up).performClick();
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anItemDeletedFromTheCollectionStaysDeleted() throws Exception {
		// Seeds one collected row straight into the database, so this test needs no taps on a
		// content page; its last argument is "0" where the web-page test passes a page URL.
		HappyDatabase.getInstance(RuntimeEnvironment.getApplication()).insertCollection(107, "钱包", null, "钱包",
				"2013-05-03 12:40", "网友", "9", "3", "<detail><txt>x</txt></detail>", "joke", "0");
		final HappyCollectionListActivity saved = open(HappyCollectionListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HappyCollectionListActivity.class));
		waitFor(() -> saved.items.size() == 1);
		ListView rows = (ListView) saved.findViewById(R.id.listview);
		// The long click shows the row's delete control, and the idle below lets it appear before
		// it is clicked.
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		rows.getChildAt(0).findViewById(R.id.del).performClick();
		assertTrue(saved.items.isEmpty());

		// A new screen reads the database again, so an empty list here proves the delete reached
		// the database and not just the adapter; the empty case is announced with a toast.
		final HappyCollectionListActivity again = open(HappyCollectionListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HappyCollectionListActivity.class));
		waitFor(() -> "暂无收藏数据".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(again.items.isEmpty());
	}

	@Test
	public void aCommentIsSubmittedThenListedAndAnEmptyOneRefused() throws Exception {
		HappyContentActivity content = openFirstJoke(openJokes(openHome()));
		page(content).findViewById(R.id.content_reply).performClick();
		// The comment screen is opened for a result, which is how the page learns it should reload
		// its replies.
		Intent reply = shadowOf(content).getNextStartedActivityForResult().intent;
		assertEquals("107", reply.getStringExtra("id"));

		final CommentActivity comment = open(CommentActivity.class, reply);
		comment.findViewById(R.id.more_thumb).performClick();
		// An empty comment is refused at once with a toast, and the screen stays open.
		assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
		((EditText) comment.findViewById(R.id.comment_edit)).setText("真好笑");
		comment.findViewById(R.id.more_thumb).performClick();
		waitFor(() -> comment.isFinishing());
		assertEquals("评论提交成功！", ShadowToast.getTextOfLatestToast());
		// 100 is the result code the page acts on, and the same code is handed back through
		// receiveResult below.
		assertEquals(100, shadowOf(comment).getResultCode());

		// the page reloads its replies, and the comment screen lists the comment
		shadowOf(content).receiveResult(reply, 100, null);
		final TextView title = (TextView) page(content).findViewById(R.id.content_comment_title);
		// The title shows the reply count, which becomes 1 only after the replies are loaded
		// again.
		waitFor(() -> "评头论足(1)".equals(title.getText().toString()));
		final CommentActivity again = open(CommentActivity.class, reply);
		waitFor(() -> again.adapter != null && again.adapter.getCount() == 1);
		// Adapter items are String arrays, and index 1 holds the comment text.
		assertEquals("真好笑", ((String[]) again.adapter.getItem(0))[1]);
	}

	@Test
	public void everyVoteSentAtOnceIsAnswered() throws Exception {
		// answers[0] counts callbacks and answers[1] those with result -1; both change under the
		// array's lock, so callbacks arriving together lose no increment.
		final int[] answers = { 0, 0 };
		ResultCallback listener = new ResultCallback() {
			public void onResult(Request request) {
				synchronized (answers) {
					answers[0]++;
					answers[1] += request.result == -1 ? 1 : 0;
				}
			}
		};
		// The pool is given a context before anything is dispatched.
		TaskManager.getInstance().setContext(RuntimeEnvironment.getApplication());
		// more votes than the pool has threads; the server knows no item 999
		for (int i = 0; i < 20; i++) {
			Request request = new Request(AppConstants.diggRequest, listener);
			// Even indices vote for 107 and odd ones for 999, so each item gets 10 of the 20
			// votes.
			request.extra = i % 2 == 0 ? 107 : 999;
			request.url = "top";
			TaskManager.getInstance().dispatch(request);
		}
		waitFor(() -> answers[0] == 20);
		// All 20 votes answer, and exactly the ten for 999 come back with result -1.
		assertEquals(10, answers[1]);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void imagesThatDoNotDecodeCanBeAskedForAgain() throws Exception {
		final ImageLoader loader = ImageLoader.getInstance();
		// more loads at once than the pool has threads, of replies that are no pictures
		for (int i = 0; i < 20; i++) {
			// Each URL differs by its n, so no two loads share an entry in pendingUrls.
			loader.loadDrawable(new ImageTask(), 0, AppConstants.serverUrl + "poll?n=" + i,
					new ImageView(RuntimeEnvironment.getApplication()), null);
		}
		final Field pending = ImageLoader.class.getDeclaredField("pendingUrls");
		pending.setAccessible(true);
		// pendingUrls is read by reflection and must empty once every load has ended, failed
		// decodes included, so a later request for the same URL is not held back.
		waitFor(() -> ((List) pending.get(loader)).isEmpty());
	}

	@Test
	public void aServerFailureIsShown() throws Exception {
		// Stopping the server before the home screen is built makes its first request fail.
		server.stop();
		HappyHomeActivity home = open(HappyHomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HappyHomeActivity.class));
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(home.getString(R.string.toast_load_failed), ShadowToast.getTextOfLatestToast());
		// On failure the loading layout stays visible, unlike the GONE that openHome waits for.
		assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
	}

	@Test
	public void aCategoryCellHandedOnDropsThePictureOfItsEarlierCategory() throws Exception {
		final HappyHomeActivity home = openHome();
		// the grid hands a cell showing a category's picture on to one whose picture has not come
		ArrayList<ContentItem> sorts = new ArrayList<ContentItem>();
		sorts.add((ContentItem) home.gridView.getAdapter().getItem(0));
		sorts.add(new ContentItem());
		// This category points at a picture that has not arrived by the time its cell is bound.
		sorts.get(1).imageUrl = AppConstants.serverUrl + "imagedownload?url=/img/none.png";
		final GridAdapter adapter = new GridAdapter(home, sorts, home.gridView);
		final View cell = adapter.getView(0, null, home.gridView);
		final ImageView picture = (ImageView) cell.findViewById(R.id.grid_icon);
		// Position 0 is rebound to the same cell until its picture is set, so the cell is really
		// showing a picture before it is handed to position 1.
		waitFor(() -> adapter.getView(0, cell, home.gridView) == cell && picture.getDrawable() != null);
		adapter.getView(1, cell, home.gridView);
		// Binding position 1 must clear the earlier picture at once, before anything arrives for
		// position 1.
		assertNull(picture.getDrawable());
	}

	/** Robolectric loads no page; this keeps the web view that loaded last, to finish its page. */
	@Implements(WebView.class)
	public static class PageWebView extends ShadowWebView {
		/**
		 * Static so the test can reach the web view the reader built; every loadUrl overwrites it,
		 * and it lasts from one test to the next.
		 */
		static WebView last;

		@RealObject
		WebView real;

		@Override
		@Implementation
		protected void loadUrl(String url) {
			super.loadUrl(url);
			// Recorded after super, so the shadow has already noted the URL when the test takes
			// this view.
			last = real;
		}

		/** Takes the frame it is laid out in, as on a phone. */
		@Implementation
		protected boolean setFrame(int left, int top, int right, int bottom) {
			// Calls View.setFrame on the real object, which bypasses the WebView shadow, so a
			// layout call gives the view its real left, top, right and bottom.
			return Shadow.directlyOn(real, View.class, "setFrame", ClassParameter.from(int.class, left),
					ClassParameter.from(int.class, top), ClassParameter.from(int.class, right),
					ClassParameter.from(int.class, bottom));
		}
	}

	@Test
	@Config(shadows = ContentReaderTest.PageWebView.class)
	public void aSavedWebPageFinishingWithNoContentHeightStaysOpenAndBackGoesBackInIt() throws Exception {
		HappyDatabase.getInstance(RuntimeEnvironment.getApplication()).insertCollection(107, "钱包", null, "钱包",
				"2013-05-03 12:40", "网友", "9", "3", "<detail><txt>x</txt></detail>", "joke", AppConstants.serverUrl + "107.html");
		final HappyCollectionListActivity saved = open(HappyCollectionListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HappyCollectionListActivity.class));
		waitFor(() -> saved.items.size() == 1);
		ListView rows = (ListView) saved.findViewById(R.id.listview);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		HappyCollectionContentActivity reader = open(HappyCollectionContentActivity.class,
				started(saved, HappyCollectionContentActivity.class));
		// The reader loaded the saved page while it was being set up, so last holds its web view.
		WebView web = PageWebView.last;
		// a link is followed, and the page finishes at its size while its content has no height yet
		shadowOf(web).performSuccessfulPageLoadClientCallbacks();
		// History now has an entry behind the current page, so back has somewhere to go.
		shadowOf(web).setCanGoBack(true);
		web.getWebViewClient().shouldOverrideUrlLoading(web, AppConstants.serverUrl + "108.html");
		// 900 ms of looper time lets the reader's delayed work after the followed link run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		// The view is laid out at 320 by 292, and its content still has no height.
		web.layout(0, 0, 320, 292);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

		reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back goes back once inside the page and leaves the reader open, instead of finishing it.
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(reader.isFinishing());
	}
}
