/*
 * Feeds a comment-list reply through CommentListParser. It maps the result code into parser.result
 * and appends one String array per <comment> to the task's comments list.
 */
package cn.com.raltetec.baibaodai.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.raltetec.baibaodai.parse.XmlParser;

@RunWith(RobolectricTestRunner.class)
public class CommentListParserTest {

	@Test
	public void eachCommentBecomesARowOfIdTextTimeAndAuthor() throws Exception {
		// The task gets no context or other collaborators; only its comments list and request are
		// used here.
		CommentListTask task = new CommentListTask(null, null, new Request(0, null));
		CommentListParser parser = new CommentListParser(task);
		XmlParser.parse(parser, ("<?xml version=\"1.0\" encoding=\"utf-8\"?><response><resultcode>0000</resultcode>"
				+ "<id>9</id><comments><comment><id>1</id><txt>好笑</txt><time>2013-01-02</time><commentor>张三</commentor></comment>"
				+ "<comment><id>2</id><txt>一般</txt></comment></comments></response>").getBytes("utf-8"));
		// The result code "0000" maps to code 0.
		assertEquals(0, parser.result.code);
		// The <id> outside any comment is ignored; a comment missing fields keeps nulls there.
		assertEquals(2, task.comments.size());
		// Each row is ordered id, text, time, author.
		assertArrayEquals(new String[] { "1", "好笑", "2013-01-02", "张三" }, (String[]) task.comments.get(0));
		String[] second = (String[]) task.comments.get(1);
		assertEquals("一般", second[1]);
		assertNull(second[3]);
	}
}
