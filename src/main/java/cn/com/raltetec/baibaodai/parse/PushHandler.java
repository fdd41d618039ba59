/*
 * Reads a push response made of a notification message, one pushed content item and a list of ids
 * under deleteids. The pushcontent, deleteids and detail start tags create the item, the id list
 * and the detail buffer. End tags then fill them from trimmed text, which is gathered by
 * ResultHandler's characters method.
 */
package cn.com.raltetec.baibaodai.parse;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.KeyValuePair;

import org.xml.sax.Attributes;

public final class PushHandler extends ResultHandler {

	public PushHandler() {
		notifyMessage = null;
		pushContent = null;
		deleteIds = null;
		detailBuffer = null;
		intro = null;
	}

	@Override
	public final void endDocument() {
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (localName.equalsIgnoreCase("notifymsg")) {
			notifyMessage = text.toString().trim();
		} else if (localName.equalsIgnoreCase("id")) {
			// Once a deleteids element has opened, the list stays non-null, so each later id is
			// added to it, even one inside pushcontent. Ids read before that set pushContent.id.
			if (deleteIds != null) {
				deleteIds.add(text.toString().trim());
			} else {
				pushContent.id = Integer.parseInt(text.toString().trim());
			}
		} else if (localName.equalsIgnoreCase("colkey")) {
			pushContent.sortKey = text.toString().trim();
		} else if (localName.equalsIgnoreCase("title")) {
			pushContent.title = text.toString().trim();
		} else if (localName.equalsIgnoreCase("intro")) {
			// intro is kept on the handler, not on pushContent.
			intro = text.toString().trim();
		} else if (localName.equalsIgnoreCase("logo")) {
			// the logo of a pushed item is not used
		} else if (localName.equalsIgnoreCase("srctime")) {
			pushContent.date = text.toString().trim();
		} else if (localName.equalsIgnoreCase("src")) {
			pushContent.source = text.toString().trim();
		} else if (localName.equalsIgnoreCase("tops")) {
			pushContent.tops = text.toString().trim();
		} else if (localName.equalsIgnoreCase("downs")) {
			pushContent.downs = text.toString().trim();
		} else if (localName.equalsIgnoreCase("detail")) {
			pushContent.detail = "<detail>" + detailBuffer.toString() + "</detail>";
		} else if (localName.equalsIgnoreCase("text")) {
			detailBuffer.append("<txt>" + text.toString().trim() + "</txt>");
			pushContent.parts.add(new KeyValuePair(text.toString().trim(), null));
		} else if (localName.equalsIgnoreCase("image")) {
			detailBuffer.append("<image>" + text.toString().trim() + "</image>");
			pushContent.parts.add(new KeyValuePair(null, text.toString().trim()));
		}
		// Runs last, so the superclass clears text only after this method has read it.
		super.endElement(uri, localName, qName);
	}

	@Override
	public final void startDocument() {
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		super.startElement(uri, localName, qName, attributes);
		if (localName.equalsIgnoreCase("pushcontent")) {
			pushContent = new ContentItem();
		} else if (localName.equalsIgnoreCase("deleteids")) {
			deleteIds = new ArrayList();
		} else if (localName.equalsIgnoreCase("detail")) {
			detailBuffer = new StringBuffer();
		}
	}

	public String notifyMessage;
	public ContentItem pushContent;
	public ArrayList deleteIds;
	private StringBuffer detailBuffer;
	public String intro;
}
