/*
 * Parses app elements into CommentGroup objects gathered in collection. With an index of -1 each
 * app is collected with only its type, icon and stat text. With an index n of zero or more, only
 * the app at zero-based position n is built, and its item children become Tag entries in it.
 * startElement creates the objects, characters gathers text, and endElement copies trimmed text
 * into fields before clearing the buffer.
 */
package cn.com.raltetec.baibaodai.parse;

import cn.com.raltetec.baibaodai.model.ItemListHolder;
import cn.com.raltetec.baibaodai.model.Tag;
import cn.com.raltetec.baibaodai.model.CommentGroup;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class AppCategoryHandler extends DefaultHandler {
	public AppCategoryHandler(int appIndex) {
		text = new StringBuffer();
		app = null;
		item = null;
		// depth counts app start tags from -1, so the first app brings it to 0, and it never goes
		// back down; with index 1 the second app makes depth 1 and is the only one whose elements
		// are handled.
		depth = -1;
		collection = new ItemListHolder();
		targetDepth = appIndex;
	}

	private void handleEndElement(String localName) {
		if (localName.equalsIgnoreCase("type")) {
			app.id = text.toString().trim();
		} else if (localName.equalsIgnoreCase("icon")) {
			app.name = text.toString().trim();
			// url is the same trimmed icon text with "s" appended, so "abc" gives "abcs".
			app.url = text.toString().trim() + "s";
		} else if (localName.equalsIgnoreCase("stat")) {
			app.remark = text.toString().trim();
		} else if (localName.equalsIgnoreCase("app")) {
			collection.items.add(app);
		} else if (targetDepth >= 0) {
			if (localName.equalsIgnoreCase("name")) {
				// Inside an item, name text goes to value and phone text goes to name.
				item.value = text.toString().trim();
			} else if (localName.equalsIgnoreCase("phone")) {
				item.name = text.toString().trim();
			} else if (localName.equalsIgnoreCase("item")) {
				app.entries.add(item);
			}
		}
	}

	public final void characters(char ch[], int start, int length) {
		text.append(ch, start, length);
	}

	public final void endDocument() {
	}

	// 关闭，当某个元素被读完后调用该方法，需要检查该元素的结束标签。
	public final void endElement(String uri, String localName, String qName) {
		if (targetDepth == -1) {
			handleEndElement(localName);
		} else if (depth == targetDepth) {
			handleEndElement(localName);
		}
		// Cleared after every end tag, handled or not, so each field gets only the characters read
		// since the previous closing tag.
		text.setLength(0);
	}

	public final void startDocument() {
	}

	// 开始，当读到某个元素的开始标签时会调用该方法：uri参数表示该元素的命名空间，localName参数表示该元素所对应标签实体的名称，attributes参数表示读到的属性集合。
	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (targetDepth == -1) {
			if (localName.equalsIgnoreCase("app")) {
				app = new CommentGroup();
			}
		} else {
			if (localName.equalsIgnoreCase("app")) {
				depth++;
			}
			if (depth == targetDepth) {
				if (localName.equalsIgnoreCase("app")) {
					app = new CommentGroup();
				}
				if (localName.equalsIgnoreCase("item")) {
					item = new Tag();
					return;
				}
			}
		}
	}

	private StringBuffer text;
	private CommentGroup app;
	private Tag item;
	private int depth;
	public ItemListHolder collection;
	private int targetDepth;
}
