/*
 * Builds an AppInfo for each app element and appends it to apps when the element closes. Each new
 * AppInfo starts with fixed defaults, and the name, icon and url children then fill title, icon
 * and url from trimmed text.
 */
package cn.com.raltetec.baibaodai.parse;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.model.AppInfo;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class AppLinkHandler extends DefaultHandler {
	private StringBuffer text;

	public AppLinkHandler() {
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
		if (localName.equalsIgnoreCase("name")) {
			currentApp.title = text.toString().trim();
		} else if (localName.equalsIgnoreCase("icon")) {
			currentApp.icon = text.toString().trim();
		} else if (localName.equalsIgnoreCase("url")) {
			currentApp.url = text.toString().trim();
		} else if (localName.equalsIgnoreCase("app")) {
			apps.add(currentApp);
		}
		// Clearing at every end tag keeps each field to the characters read since the previous
		// closing tag.
		text.setLength(0);
	}

	public final void startDocument() {
	}

	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (localName.equalsIgnoreCase("app")) {
			currentApp = new AppInfo();
			currentApp.parentName = "默认名站";
			currentApp.firstSpell = "A";
			currentApp.gridBackground = "list_bg.png";
			currentApp.type = 1;
			currentApp.canDelete = true;
			currentApp.viewType = 3;
		}
	}

	public ArrayList apps;
	private AppInfo currentApp;
}
