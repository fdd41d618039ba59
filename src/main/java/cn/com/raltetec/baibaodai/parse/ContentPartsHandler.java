/*
 * Turns txt and image elements into KeyValuePair entries in parts, in document order, while
 * ResultHandler reads the result header.
 */
package cn.com.raltetec.baibaodai.parse;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.model.KeyValuePair;

import org.xml.sax.Attributes;

public final class ContentPartsHandler extends ResultHandler {

	public ContentPartsHandler() {
		parts = new ArrayList();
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
		if (localName.equalsIgnoreCase("txt")) {
			// Text goes in the key with a null value, and an image URL goes in the value with a
			// null key; both are trimmed.
			parts.add(new KeyValuePair(text.toString().trim(), null));
		} else if (localName.equalsIgnoreCase("image")) {
			parts.add(new KeyValuePair(null, text.toString().trim()));
		}
		super.endElement(uri, localName, qName);
	}

	@Override
	public final void startDocument() {
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		super.startElement(uri, localName, qName, attributes);
	}

	public ArrayList parts;
}
