/*
 * Reads one article's id and its up and down counts into article, alongside the result header read
 * by ResultHandler.
 */
package cn.com.raltetec.baibaodai.parse;

import cn.com.raltetec.baibaodai.model.ContentItem;

import org.xml.sax.Attributes;

public final class ContentStatsHandler extends ResultHandler {

	public ContentStatsHandler() {
		// article is created here, so it is non-null even when the response holds none of these
		// elements.
		article = new ContentItem();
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
			// parseInt throws for empty or non-numeric id text.
			article.id = Integer.parseInt(text.toString().trim());
		} else if (localName.equalsIgnoreCase("upcount")) {
			article.tops = text.toString().trim();
		} else if (localName.equalsIgnoreCase("downCount")) {
			article.downs = text.toString().trim();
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

	public ContentItem article;
}
