/*
 * Reads a page of content elements into page.children, with paging values stored on page itself.
 * Each content start tag creates a ContentItem, its children fill it, and its end tag adds it.
 * Inside a detail element, txt and image children are recorded twice: as KeyValuePair parts in
 * order, and as markup appended to detailBuffer. That buffer becomes item.detail when detail
 * closes. The detail start tag must come before its txt and image children, because it creates the
 * buffer.
 */
package cn.com.raltetec.baibaodai.parse;

import android.util.Log;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.CategoryNode;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.KeyValuePair;

import org.xml.sax.Attributes;

public final class ContentDetailHandler extends ResultHandler {

	public ContentDetailHandler() {
		page = new CategoryNode();
		item = null;
		detailBuffer = null;
	}

	@Override
	public final void characters(char ch[], int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public final void endDocument() {
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (localName.equalsIgnoreCase("id")) {
			// An empty id leaves item.id as it was, instead of passing empty text to parseInt.
			if (text.toString().trim() == null || "".equals(text.toString().trim())) {
				;
			} else {
				item.id = Integer.parseInt(text.toString().trim());
			}
		} else if (localName.equalsIgnoreCase("title")) {
			item.title = text.toString().trim();
		} else if (localName.equalsIgnoreCase("logo")) {
			item.imageUrl = text.toString().trim();

			String imageUrl = AppConstants.serverUrl + "imagedownload?url=";

			if (item.imageUrl.indexOf("://") != -1) {
				item.imageUrl = item.imageUrl.substring(item.imageUrl.indexOf("://") + 3);
				imageUrl += item.imageUrl.substring(item.imageUrl.indexOf("/"));
			} else {
				// a path without a scheme, or an empty logo, is already the path
				imageUrl += item.imageUrl;
			}

			// Unlike catalog logos, the size here is fixed at 200 by 200 and no isCut flag is
			// sent.
			imageUrl += "&width=200&height=200";

			item.imageUrl = imageUrl;
		} else if (localName.equalsIgnoreCase("srctime")) {
			item.date = text.toString().trim();
		} else if (localName.equalsIgnoreCase("pagecount")) {
			// The paging values go into page fields as strings: pagecount into iconUrl, maxId into
			// name, minId into id and total into description.
			page.iconUrl = text.toString().trim();
		} else if (localName.equalsIgnoreCase("maxId")) {
			page.name = text.toString().trim();
		} else if (localName.equalsIgnoreCase("minId")) {
			page.id = text.toString().trim();
		} else if (localName.equalsIgnoreCase("total")) {
			page.description = text.toString().trim();
		} else if (localName.equalsIgnoreCase("tops")) {
			item.tops = text.toString().trim();
		} else if (localName.equalsIgnoreCase("downs")) {
			item.downs = text.toString().trim();
		} else if (localName.equalsIgnoreCase("html")) {
			item.htmlUrl = text.toString().trim();
		} else if (localName.equalsIgnoreCase("txt")) {

			// txt text is kept untrimmed, so whitespace read since the previous closing tag stays
			// in both the detail markup and the part.
			String rawText = text.toString();
			Log.i("xxxx", rawText);
			Log.i("xxx", rawText.getBytes().toString());
			detailBuffer.append("<txt>" + text.toString() + "</txt>");
			// A text part has its text as key and a null value; an image part below has a null key
			// and the URL as value.
			item.parts.add(new KeyValuePair(text.toString(), null));
		} else if (localName.equalsIgnoreCase("image")) {

			detailBuffer.append("<image>" + text.toString().trim() + "</image>");
			item.parts.add(new KeyValuePair(null, text.toString().trim()));
		} else if (localName.equalsIgnoreCase("src")) {
			item.source = text.toString().trim();
		} else if (localName.equalsIgnoreCase("detail")) {
			item.detail = "<detail>" + detailBuffer.toString() + "</detail>";
		} else if (localName.equalsIgnoreCase("content")) {
			page.children.add(item);
		}
		super.endElement(uri, localName, qName);
	}

	@Override
	public final void startDocument() {
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		super.startElement(uri, localName, qName, attributes);
		if (localName.equalsIgnoreCase("content")) {
			item = new ContentItem();
		} else if (localName.equalsIgnoreCase("detail")) {
			detailBuffer = new StringBuffer();
		}
	}

	public CategoryNode page;
	private ContentItem item;
	private StringBuffer detailBuffer;
}
