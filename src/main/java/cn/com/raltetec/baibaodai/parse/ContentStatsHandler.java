package cn.com.raltetec.baibaodai.parse;

import cn.com.raltetec.baibaodai.model.ContentItem;

import org.xml.sax.Attributes;

/**
 * Reads id, upcount and downCount into article, and the base class fills result.
 */
public final class ContentStatsHandler extends ResultHandler {

	public ContentStatsHandler() {
		article = new ContentItem();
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
			// A blank or non-numeric id throws NumberFormatException.
			article.id = Integer.parseInt(text.toString().trim());
		} else if (s1.equalsIgnoreCase("upcount")) {
			article.tops = text.toString().trim();
		} else if (s1.equalsIgnoreCase("downCount")) {
			article.downs = text.toString().trim();
		}
		// Called last, because the base class reads resultcode and ResultDesc and then clears the
		// text.
		super.endElement(s, s1, s2);
	}

	@Override
	public final void startDocument() {
	}

	@Override
	public final void startElement(String s, String s1, String s2, Attributes attributes) {
		super.startElement(s, s1, s2, attributes);
	}

	public ContentItem article;
}
