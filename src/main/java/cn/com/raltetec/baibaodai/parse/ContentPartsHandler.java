package cn.com.raltetec.baibaodai.parse;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.model.KeyValuePair;

import org.xml.sax.Attributes;

/**
 * Flat list of parts in document order: txt becomes KeyValuePair(text, null) and image becomes
 * KeyValuePair(null, text), both trimmed.
 */
public final class ContentPartsHandler extends ResultHandler {

	public ContentPartsHandler() {
		parts = new ArrayList();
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
		if (s1.equalsIgnoreCase("txt")) {
			parts.add(new KeyValuePair(text.toString().trim(), null));
		} else if (s1.equalsIgnoreCase("image")) {
			parts.add(new KeyValuePair(null, text.toString().trim()));
		}
		// The base class clears the text after these are read.
		super.endElement(s, s1, s2);
	}

	@Override
	public final void startDocument() {
	}

	@Override
	public final void startElement(String s, String s1, String s2, Attributes attributes) {
		super.startElement(s, s1, s2, attributes);
	}

	public ArrayList parts;
}
