/*
 * Builds an ItemTriple for each app element and adds it to apps at the closing tag. Inside an app,
 * code fills subtitle, name fills title and icon fills summary, each from trimmed text, with tag
 * names matched ignoring case.
 */
package cn.com.raltetec.baibaodai.parse;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.model.ItemTriple;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class AppListHandler extends DefaultHandler {
	private StringBuffer text;

	public AppListHandler() {
		text = new StringBuffer();
		apps = new ArrayList();
		currentApp = null;
	}

	public final void characters(char ch[], int start, int length) {
		text.append(ch, start, length);
	}

	public final void endDocument() {
	}

	public final void endElement(String uri, String localName, String qName) {
		if (localName.equalsIgnoreCase("code")) {
			currentApp.subtitle = text.toString().trim();
		} else if (localName.equalsIgnoreCase("name")) {
			currentApp.title = text.toString().trim();
		} else if (localName.equalsIgnoreCase("icon")) {
			currentApp.summary = text.toString().trim();
		} else if (localName.equalsIgnoreCase("app")) {
			apps.add(currentApp);
		}
		// Clearing after every end tag stops the text of one element from running into the next
		// field.
		text.setLength(0);
	}

	public final void startDocument() {
	}

	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (localName.equalsIgnoreCase("app")) {
			currentApp = new ItemTriple();
		}
	}

	public ArrayList apps;
	private ItemTriple currentApp;
}
