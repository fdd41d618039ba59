/*
 * Reads a result header through ResultHandler and a list of catalog elements into page.children as
 * ContentItem objects. A catalog start tag creates the item, child end tags fill it, and the
 * catalog end tag adds it. Because items are added only at that end tag, the logo of the first
 * catalog sees an empty list. Each logo is rewritten into an image download URL on the app's
 * server, sized to the screen.
 */
package cn.com.raltetec.baibaodai.parse;

import android.util.Log;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.model.CategoryNode;
import cn.com.raltetec.baibaodai.model.ContentItem;

import org.xml.sax.Attributes;

public final class CatalogHandler extends ResultHandler {

	public CatalogHandler() {
		page = new CategoryNode();
		item = null;
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public final void endDocument() {
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (localName.equalsIgnoreCase("id")) {
			// parseInt throws NumberFormatException for empty or non-numeric id text.
			item.id = Integer.parseInt(text.toString().trim());
		} else if (localName.equalsIgnoreCase("key")) {
			item.sortKey = text.toString().trim();

		} else if (localName.equalsIgnoreCase("name")) {
			item.sortName = text.toString().trim();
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

			// the first catalog gets a full-width image, the later ones share the width in two columns
			if (page.children.isEmpty()) {
				int width = ScreenUtil.screenWidth - ScreenUtil.getPadding() * 2;
				int height = width;
				imageUrl += "&width=" + width + "&height=" + height + "&isCut=0";
			} else {
				// Two columns share three paddings. With a screen width of 480 and padding 10 this
				// is (480 - 30) / 2 = 225, rounded down by integer division, while the first
				// catalog gets 480 - 20 = 460.
				int width = (ScreenUtil.screenWidth - ScreenUtil.getPadding() * 3) / 2;
				int height = width;
				imageUrl += "&width=" + width + "&height=" + height + "&isCut=0";
			}

			item.imageUrl = imageUrl;

			Log.e("info", "  happySort.icon==" + item.imageUrl);
		} else if (localName.equalsIgnoreCase("title")) {
			item.title = text.toString().trim();
		} else if (localName.equalsIgnoreCase("maxId")) {
			item.maxId = text.toString().trim();
		} else if (localName.equalsIgnoreCase("catalog")) {
			page.children.add(item);
		}
		// Called last, so the result fields are read and the shared text buffer is cleared only
		// after this method has used it.
		super.endElement(uri, localName, qName);
	}

	@Override
	public final void startDocument() {
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		super.startElement(uri, localName, qName, attributes);
		if (localName.equalsIgnoreCase("catalog")) {
			item = new ContentItem();
		}
	}

	public CategoryNode page;
	private ContentItem item;
}
