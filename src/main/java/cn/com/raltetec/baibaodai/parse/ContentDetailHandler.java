package cn.com.raltetec.baibaodai.parse;

import android.util.Log;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.CategoryNode;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.KeyValuePair;

import org.xml.sax.Attributes;

/**
 * Collects one ContentItem per <content> into page.children. pagecount, maxId, minId and total are
 * stored in page.iconUrl, page.name, page.id and page.description.
 */
public final class ContentDetailHandler extends ResultHandler {

	public ContentDetailHandler() {
		page = new CategoryNode();
		item = null;
		detailBuffer = null;
	}

	@Override
	public final void characters(char ac[], int i, int j) {
		text.append(ac, i, j);
	}

	@Override
	public final void endDocument() {
	}

	@Override
	public final void endElement(String s, String s1, String s2) {
		if (s1.equalsIgnoreCase("id")) {
			// A blank id leaves item.id unchanged, where CatalogHandler would throw.
			if (text.toString().trim() == null || "".equals(text.toString().trim())) {
				;
			} else {
				item.id = Integer.parseInt(text.toString().trim());
			}
		} else if (s1.equalsIgnoreCase("title")) {
			item.title = text.toString().trim();
		} else if (s1.equalsIgnoreCase("logo")) {
			item.imageUrl = text.toString().trim();

			String imageUrl = AppConstants.serverUrl + "imagedownload?url=";

			if (item.imageUrl.indexOf("://") != -1) {
				item.imageUrl = item.imageUrl.substring(item.imageUrl.indexOf("://") + 3);
				imageUrl += item.imageUrl.substring(item.imageUrl.indexOf("/"));
			} else {
				// a path without a scheme, or an empty logo, is already the path
				imageUrl += item.imageUrl;
			}

			imageUrl += "&width=200&height=200";

			item.imageUrl = imageUrl;
		} else if (s1.equalsIgnoreCase("srctime")) {
			item.date = text.toString().trim();
		} else if (s1.equalsIgnoreCase("pagecount")) {
			page.iconUrl = text.toString().trim();
		} else if (s1.equalsIgnoreCase("maxId")) {
			page.name = text.toString().trim();
		} else if (s1.equalsIgnoreCase("minId")) {
			page.id = text.toString().trim();
		} else if (s1.equalsIgnoreCase("total")) {
			page.description = text.toString().trim();
		} else if (s1.equalsIgnoreCase("tops")) {
			item.tops = text.toString().trim();
		} else if (s1.equalsIgnoreCase("downs")) {
			item.downs = text.toString().trim();
		} else if (s1.equalsIgnoreCase("html")) {
			item.htmlUrl = text.toString().trim();
		} else if (s1.equalsIgnoreCase("txt")) {

			String s4 = text.toString();
			Log.i("xxxx", s4);
			Log.i("xxx", s4.getBytes().toString());
			// txt keeps its surrounding whitespace here, while image text is trimmed. Both require
			// an open <detail>, because detailBuffer is null before one.
			detailBuffer.append("<txt>" + text.toString() + "</txt>");
			item.parts.add(new KeyValuePair(text.toString(), null));
		} else if (s1.equalsIgnoreCase("image")) {

			detailBuffer.append("<image>" + text.toString().trim() + "</image>");
			item.parts.add(new KeyValuePair(null, text.toString().trim()));
		} else if (s1.equalsIgnoreCase("src")) {
			item.source = text.toString().trim();
		} else if (s1.equalsIgnoreCase("detail")) {
			// Example: a txt "a" and then an image "u" give
			// "<detail><txt>a</txt><image>u</image></detail>".
			item.detail = "<detail>" + detailBuffer.toString() + "</detail>";
		} else if (s1.equalsIgnoreCase("content")) {
			// The item is added only here, so any item tag outside a <content> hits a null item.
			page.children.add(item);
		}
		super.endElement(s, s1, s2);
	}

	@Override
	public final void startDocument() {
	}

	@Override
	public final void startElement(String s, String s1, String s2, Attributes attributes) {
		super.startElement(s, s1, s2, attributes);
		if (s1.equalsIgnoreCase("content")) {
			item = new ContentItem();
		} else if (s1.equalsIgnoreCase("detail")) {
			// A fresh buffer for each detail keeps one item's parts from carrying into the next.
			detailBuffer = new StringBuffer();
		}
	}

	public CategoryNode page;
	private ContentItem item;
	private StringBuffer detailBuffer;
}
