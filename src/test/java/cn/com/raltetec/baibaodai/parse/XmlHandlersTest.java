/*
 * Checks the model objects that each handler of this package builds when XmlParser.parse reads a
 * small reply. The xml helper wraps the given elements in one root element, so each test shows
 * only the fields that a handler reads. The cases cover the result code, update information, home
 * columns, site types, useful numbers, fortune sticks picked by position, and input that parsing
 * must absorb without throwing.
 */
package cn.com.raltetec.baibaodai.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.raltetec.baibaodai.model.CommentGroup;
import cn.com.raltetec.baibaodai.model.ItemTriple;
import cn.com.raltetec.baibaodai.model.Section;
import cn.com.raltetec.baibaodai.model.Tag;
import cn.com.raltetec.baibaodai.model.ToggleEntry;
import cn.com.raltetec.baibaodai.model.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class XmlHandlersTest {

	private static byte[] xml(String body) throws Exception {
		// The declaration names utf-8 and the bytes are encoded the same way, so the Chinese text
		// in the bodies reaches the handlers unchanged.
		return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><root>" + body + "</root>").getBytes("utf-8");
	}

	@Test
	public void resultCodeIsZeroOnlyForSuccessCode() throws Exception {
		ResultHandler ok = new ResultHandler();
		// The description has a space on each side and the expected label has none, so the handler
		// must trim it.
		XmlParser.parse(ok, xml("<resultcode>0000</resultcode><ResultDesc> 成功 </ResultDesc>"));
		assertEquals(0, ok.result.code);
		assertEquals("成功", ok.result.label);

		ResultHandler failed = new ResultHandler();
		XmlParser.parse(failed, xml("<resultcode>0001</resultcode>"));
		// Any code other than 0000 gives -1, even 0001.
		assertEquals(-1, failed.result.code);
	}

	@Test
	public void clientUpdateFillsTheUpdateInfoTheDialogsRead() throws Exception {
		ClientUpdateHandler handler = new ClientUpdateHandler();
		XmlParser.parse(handler, xml("<resultcode>0000</resultcode><clientInfo><clientName>百宝袋</clientName>"
				+ "<clientVersion>1.2</clientVersion><downloadURL>http://localhost/b.apk</downloadURL>"
				+ "<intro>a|b</intro><isforce>0</isforce><isupdate>2</isupdate><logoURL>l.png</logoURL></clientInfo>"));
		assertEquals(0, handler.result.code);
		UpdateInfo info = handler.clientInfo;
		assertEquals("1.2", info.version);
		assertEquals("http://localhost/b.apk", info.downloadUrl);
		assertEquals("a|b", info.notes);
		// status comes from isupdate, which is 2 here, and not from isforce.
		assertEquals("2", info.status);

		// Without a clientInfo element no UpdateInfo is made.
		ClientUpdateHandler none = new ClientUpdateHandler();
		XmlParser.parse(none, xml("<resultcode>0000</resultcode>"));
		assertNull(none.clientInfo);
	}

	@Test
	public void homeColumnsBecomeItemTriples() throws Exception {
		AppListHandler handler = new AppListHandler();
		XmlParser.parse(handler, xml("<app><code>sdt</code><name>手电筒</name><icon>flash.png</icon></app>"
				+ "<app><code>yq</code><name>摇签</name><icon>yq.png</icon></app>"));
		assertEquals(2, handler.apps.size());
		// In each ItemTriple, name goes to title, code to subtitle and icon to summary.
		ItemTriple second = (ItemTriple) handler.apps.get(1);
		assertEquals("摇签", second.title);
		assertEquals("yq", second.subtitle);
		assertEquals("yq.png", second.summary);
	}

	@Test
	public void websiteTypesCollectTheirSites() throws Exception {
		WebsiteTypeHandler handler = new WebsiteTypeHandler();
		XmlParser.parse(handler, xml("<app><typename>新闻</typename><code>news</code>"
				+ "<item><name>新浪</name><url>sina.cn</url></item><item><name>网易</name><url>163.com</url></item></app>"
				+ "<app><typename>视频</typename><code>video</code></app>"));
		// The second type has no items but is still listed, so every app element makes a Section,
		// even an empty one.
		assertEquals(2, handler.catalog.results.size());
		Section news = (Section) handler.catalog.results.get(0);
		assertEquals("新闻", news.name);
		assertEquals("news", news.code);
		assertEquals(2, news.children.size());
		ToggleEntry site = (ToggleEntry) news.children.get(1);
		assertEquals("网易", site.title);
		assertEquals("163.com", site.url);
	}

	@Test
	public void usefulNumbersReadAllCategoriesOrOnlyTheChosenOnesNumbers() throws Exception {
		byte[] data = xml("<app><type>急救</type><icon>a</icon><stat>s1</stat><item><name>急救中心</name><phone>120</phone></item></app>"
				+ "<app><type>银行</type><icon>b</icon><stat>s2</stat><item><name>工行</name><phone>95588</phone></item>"
				+ "<item><name>建行</name><phone>95533</phone></item></app>");
		// -1 takes every category but, as the empty entries below show, none of their numbers.
		AppCategoryHandler all = new AppCategoryHandler(-1);
		XmlParser.parse(all, data);
		assertEquals(2, all.collection.items.size());
		CommentGroup first = (CommentGroup) all.collection.items.get(0);
		assertEquals("急救", first.id);
		assertEquals("as", first.url);
		assertTrue(first.entries.isEmpty());

		// Index 1 selects only the second app and reads its numbers too, so the collection holds a
		// single group.
		AppCategoryHandler banks = new AppCategoryHandler(1);
		XmlParser.parse(banks, data);
		assertEquals(1, banks.collection.items.size());
		CommentGroup group = (CommentGroup) banks.collection.items.get(0);
		assertEquals("银行", group.id);
		assertEquals(2, group.entries.size());
		// The fields cross over: the number's name goes into value and the phone number into name.
		Tag number = (Tag) group.entries.get(1);
		assertEquals("建行", number.value);
		assertEquals("95533", number.name);
	}

	@Test
	public void fortuneStickIsPickedByPosition() throws Exception {
		byte[] data = xml("<app><name>第一签</name><type>上上</type><qian1>a</qian1><qian2>b</qian2><qian3>c</qian3></app>"
				+ "<app><name>第二签</name><type>中平</type><qian1>d</qian1><qian2>e</qian2><qian3>f</qian3></app>");
		// Position 1 picks the second app; name goes to name, type to phone, qian1 to email and
		// qian3 to remark.
		AppDetailHandler second = new AppDetailHandler(1);
		XmlParser.parse(second, data);
		assertEquals("第二签", second.detail.name);
		assertEquals("中平", second.detail.phone);
		assertEquals("d", second.detail.email);
		assertEquals("f", second.detail.remark);

		// Position 2 is past both apps, so detail exists but nothing fills it and its name stays
		// null.
		AppDetailHandler pastEnd = new AppDetailHandler(2);
		XmlParser.parse(pastEnd, data);
		assertNull(pastEnd.detail.name);
	}

	@Test
	public void parseSwallowsBrokenInputAndHandlerErrors() throws Exception {
		// A field before any <app> throws inside the handler; the byte overload only prints it.
		AppListHandler handler = new AppListHandler();
		// The exception ends the parse, so the complete app that follows is not added either.
		XmlParser.parse(handler, xml("<name>x</name><app><name>y</name></app>"));
		assertTrue(handler.apps.isEmpty());

		ResultHandler noReply = new ResultHandler();
		// With no bytes the handler is never filled, and the code reads -1 as it does for a
		// failure code.
		XmlParser.parse(noReply, (byte[]) null);
		assertEquals(-1, noReply.result.code);
	}
}
