package cn.com.raltetec.baibaodai.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.model.CategoryNode;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.parse.CatalogHandler;
import cn.com.raltetec.baibaodai.parse.ContentDetailHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.task.DiggTask;
import cn.com.raltetec.baibaodai.task.FeedbackTask;
import cn.com.raltetec.baibaodai.task.PollTask;

/**
 * The reader's requests, sent to the server stand-in, come back in the form the app's handlers
 * and tasks read.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {

	private BackendServer server;
	private Context context;
	private Request done;
	private final ResultCallback listener = new ResultCallback() {
		public void onResult(Request request) {
			done = request;
		}
	};

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static ArrayList<ContentItem> page(Context context, int page, int start) {
		ContentDetailHandler handler = new ContentDetailHandler();
		XmlParser.parse(handler, ServerApi.requestData(context, "joke", page, start, 1).getData());
		assertEquals(0, handler.result.code);
		return handler.page.children;
	}

	@Test
	public void categoriesPagesAndImages() throws Exception {
		CatalogHandler sort = new CatalogHandler();
		XmlParser.parse(sort, ServerApi.getHappySort(context).getData());
		assertEquals(0, sort.result.code);
		assertEquals(5, sort.page.children.size());
		ContentItem jokes = (ContentItem) sort.page.children.get(0);
		assertEquals("joke", jokes.sortKey);
		assertEquals("107", jokes.maxId);

		// five to a page, newest first, the withdrawn 103 left out
		ArrayList<ContentItem> first = page(context, 0, 0);
		assertEquals(5, first.size());
		assertEquals(107, first.get(0).id);
		assertEquals(102, first.get(4).id);
		Bitmap logo = ServerApi.decodeBitmap(first.get(0).imageUrl, null);
		assertEquals(200, logo.getWidth());
		assertEquals("<detail><txt>钱包说：我瘦了。我说：我也想瘦。</txt><image>img/c107.png</image></detail>",
				first.get(0).detail);
		// below the last shown item, and newer than the first shown one
		assertEquals(101, page(context, 0, 101).get(0).id);
		assertEquals(2, page(context, 105, 0).size());
	}

	@Test
	public void votesCommentsPollAndFeedbackAreKept() throws Exception {
		Request vote = new Request(AppConstants.requestCode19, listener);
		vote.extra = 107;
		vote.url = "top";
		new DiggTask(context, vote).run();
		assertEquals("10", ((ContentItem) done.payload).tops);

		Request comment = new Request(AppConstants.requestCode21, listener);
		comment.extra = "真好笑";
		comment.url = "107";
		new SubmitTask(TaskManager.getInstance(), context, comment).run();
		assertEquals(1, done.result);
		comment.extra = "";
		new SubmitTask(TaskManager.getInstance(), context, comment).run();
		assertEquals(-1, done.result);
		Request comments = new Request(AppConstants.requestCode22, listener);
		comments.url = "107";
		comments.extra = "1";
		new CommentListTask(TaskManager.getInstance(), context, comments).run();
		ArrayList list = (ArrayList) done.payload;
		assertEquals(1, list.size());
		assertEquals("真好笑", ((String[]) list.get(0))[1]);

		// the first poll tells of new content, the next one doesn't
		new PollTask(context, new Request(AppConstants.requestCode20, listener)).run();
		Bundle poll = (Bundle) done.payload;
		assertNotNull(poll.getString("notifymsg"));
		assertEquals(501, ((ContentItem) poll.getSerializable("happySort")).id);
		assertEquals("103", poll.getStringArrayList("deleteIds").get(0));
		new PollTask(context, new Request(AppConstants.requestCode20, listener)).run();
		assertNull(((Bundle) done.payload).getString("notifymsg"));

		Request feedback = new Request(AppConstants.requestCode11, listener);
		feedback.extra = "很好用";
		feedback.url = "qq 12345";
		feedback.retryCount = 2;
		new FeedbackTask(context, feedback).run();
		assertEquals(1, done.result);
		assertEquals("qq 12345", server.feedback.get(0)[1]);
	}
}
