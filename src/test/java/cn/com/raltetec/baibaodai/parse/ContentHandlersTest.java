/*
 * Parses fixed replies with the reader's handlers through XmlParser. CatalogHandler builds the
 * catalog page, ContentDetailHandler a content page with items and counters, ContentStatsHandler
 * the vote counts, and PushHandler a push message. Each handler leaves its output in public fields
 * that the test reads after parse returns. Image URLs are rebuilt as the server's imagedownload
 * address carrying the logo's path and a size, so the expected strings depend on
 * AppConstants.serverUrl and ScreenUtil.
 */
package cn.com.raltetec.baibaodai.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.model.ContentItem;

/**
 * The reader's XML handlers on the replies that SortTask, HappyListTask, DiggTask and PollTask get.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentHandlersTest {

	/**
	 * Prepends the XML declaration, so each test passes only the root element.
	 */
	private static void parse(ResultHandler handler, String xml) {
		XmlParser.parse(handler, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes());
	}

	@Test
	public void catalogsGiveTheFirstAFullWidthImageAndTheOthersHalf() {
		// The catalog image sizes below are derived from these two static values.
		ScreenUtil.screenWidth = 720;
		ScreenUtil.density = 1.5f;
		CatalogHandler handler = new CatalogHandler();
		parse(handler, "<result><resultcode>0000</resultcode><catalogs>"
				+ "<catalog><id>1</id><key>joke</key><name>笑话</name><logo>http://img.example/logo/a.png</logo>"
				+ "<title>每日一笑</title><maxId>120</maxId></catalog>"
				+ "<catalog><id>2</id><key>pic</key><name>趣图</name><logo>http://img.example/logo/b.png</logo>"
				+ "<title>看图</title><maxId>80</maxId></catalog>"
				+ "<catalog><id>3</id><key>story</key><logo>/logo/c.png</logo></catalog></catalogs></result>");

		assertEquals(0, handler.result.code);
		assertEquals(3, handler.page.children.size());
		ContentItem first = (ContentItem) handler.page.children.get(0);
		ContentItem second = (ContentItem) handler.page.children.get(1);
		assertEquals(1, first.id);
		assertEquals("joke", first.sortKey);
		assertEquals("笑话", first.sortName);
		assertEquals("每日一笑", first.title);
		// maxId is kept as a string.
		assertEquals("120", first.maxId);
		// padding is 6 * 1.5 = 9: 720 - 18 = 702, then (720 - 27) / 2 = 346
		String base = AppConstants.serverUrl + "imagedownload?url=";
		// Scheme and host are stripped, leaving the path /logo/a.png, followed by the size and
		// isCut=0.
		assertEquals(base + "/logo/a.png&width=702&height=702&isCut=0", first.imageUrl);
		// The half width 693 / 2 = 346.5 is truncated to 346.
		assertEquals(base + "/logo/b.png&width=346&height=346&isCut=0", second.imageUrl);
		// a logo without a scheme is already the path
		assertEquals(base + "/logo/c.png&width=346&height=346&isCut=0",
				((ContentItem) handler.page.children.get(2)).imageUrl);
	}

	@Test
	public void contentPagesCollectItemsWithTheirPartsAndThePageCounters() {
		ContentDetailHandler handler = new ContentDetailHandler();
		parse(handler, "<result><resultcode>0000</resultcode><pagecount>3</pagecount><maxId>120</maxId>"
				+ "<minId>101</minId><total>57</total><contents>"
				+ "<content><id>120</id><title>标题</title><logo>http://img.example/p/1.jpg</logo>"
				+ "<srctime>2013-05-01 10:00:00</srctime><src>网友</src><tops>5</tops><downs>2</downs><html>0</html>"
				+ "<detail><txt> 第一段 </txt><image> http://img.example/p/1.jpg </image></detail></content>"
				+ "<content><id> </id><title>无编号</title><logo></logo><detail><txt>b</txt></detail></content>"
				+ "</contents></result>");

		// The page counters are kept in reused fields: pagecount in iconUrl, maxId in name, minId
		// in id and total in description.
		assertEquals("3", handler.page.iconUrl);
		assertEquals("120", handler.page.name);
		assertEquals("101", handler.page.id);
		assertEquals("57", handler.page.description);
		assertEquals(2, handler.page.children.size());
		ContentItem item = (ContentItem) handler.page.children.get(0);
		assertEquals(120, item.id);
		assertEquals("标题", item.title);
		// Content images always ask for 200 × 200 and carry no isCut parameter.
		assertEquals(AppConstants.serverUrl + "imagedownload?url=/p/1.jpg&width=200&height=200", item.imageUrl);
		assertEquals("2013-05-01 10:00:00", item.date);
		assertEquals("网友", item.source);
		assertEquals("5", item.tops);
		assertEquals("2", item.downs);
		assertEquals("0", item.htmlUrl);
		// text keeps its spaces, an image is trimmed
		assertEquals("<detail><txt> 第一段 </txt><image>http://img.example/p/1.jpg</image></detail>", item.detail);
		assertEquals(" 第一段 ", item.parts.get(0).key);
		// A text part keeps its text as the key and has a null value; getImageList collects the
		// values of image parts.
		assertNull(item.parts.get(0).value);
		assertEquals(Arrays.asList("http://img.example/p/1.jpg"), item.getImageList());
		// a blank id is skipped, an empty logo gives no path, and the next item's parts start afresh
		ContentItem blank = (ContentItem) handler.page.children.get(1);
		// A blank id leaves id at 0.
		assertEquals(0, blank.id);
		// An empty logo leaves the url parameter empty.
		assertEquals(AppConstants.serverUrl + "imagedownload?url=&width=200&height=200", blank.imageUrl);
		assertEquals("<detail><txt>b</txt></detail>", blank.detail);
		// The second item has only its own single part, so parts do not carry over from the first
		// item.
		assertEquals(1, blank.parts.size());
	}

	@Test
	public void voteCountsAreReadAndOnlyTheSuccessCodeSetsCodeZero() {
		ContentStatsHandler handler = new ContentStatsHandler();
		parse(handler, "<result><resultcode>0000</resultcode><ResultDesc>ok</ResultDesc>"
				+ "<id>120</id><upcount>6</upcount><downCount>3</downCount></result>");
		assertEquals(0, handler.result.code);
		// ResultDesc is read into label.
		assertEquals("ok", handler.result.label);
		assertEquals(120, handler.article.id);
		assertEquals("6", handler.article.tops);
		assertEquals("3", handler.article.downs);

		ContentStatsHandler failed = new ContentStatsHandler();
		parse(failed, "<result><resultcode>1001</resultcode><ResultDesc>busy</ResultDesc></result>");
		// Any code other than "0000", for example 1001, gives -1, and the description is still
		// read.
		assertEquals(-1, failed.result.code);
		assertEquals("busy", failed.result.label);
	}

	@Test
	public void pushReadsTheItemAndTheDeletedIdsAndLeavesAbsentSectionsNull() {
		PushHandler handler = new PushHandler();
		parse(handler, "<result><resultcode>0000</resultcode><notifymsg>有新内容</notifymsg>"
				+ "<pushcontent><id>77</id><colkey>joke</colkey><title>推送</title><intro>简介</intro>"
				+ "<logo>http://img.example/x.png</logo><srctime>2013-05-02</srctime><src>网友</src>"
				+ "<tops>1</tops><downs>0</downs><detail><text> a </text><image>u.png</image></detail></pushcontent>"
				+ "<deleteids><id>5</id><id>6</id></deleteids></result>");
		assertEquals("有新内容", handler.notifyMessage);
		assertEquals("简介", handler.intro);
		ContentItem item = handler.pushContent;
		assertEquals(77, item.id);
		assertEquals("joke", item.sortKey);
		assertEquals("推送", item.title);
		// The push's logo is not mapped, so imageUrl stays null even though a logo is present.
		assertNull(item.imageUrl);
		assertEquals("2013-05-02", item.date);
		assertEquals("网友", item.source);
		// The push's <text> is stored as <txt> and trimmed to "a", unlike content detail, where
		// text keeps its spaces.
		assertEquals("<detail><txt>a</txt><image>u.png</image></detail>", item.detail);
		assertEquals(2, item.parts.size());
		// Deleted ids keep their order.
		assertEquals(Arrays.asList("5", "6"), handler.deleteIds);

		PushHandler notice = new PushHandler();
		parse(notice, "<result><resultcode>0000</resultcode><notifymsg>仅通知</notifymsg></result>");
		assertEquals("仅通知", notice.notifyMessage);
		assertNull(notice.pushContent);
		// Absent sections leave the fields null, not empty.
		assertNull(notice.deleteIds);
	}
}
