/*
 * Reads the resultcode and ResultDesc elements into result and owns the text buffer that its
 * subclasses read. Each subclass adds its own element handling and then passes the end tag on
 * here.
 */
package cn.com.raltetec.baibaodai.parse;

import cn.com.raltetec.baibaodai.model.Option;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @ClassName: ResultHandler
 * @Description: 结果处理
 * 
 */
public class ResultHandler extends DefaultHandler {

	/**
	 * Holds all characters since the previous end tag. endElement clears it, so subclasses read it
	 * before calling super.endElement, and they trim it to drop whitespace from between tags.
	 */
	protected StringBuffer text;
	public Option result;

	public ResultHandler() {
		text = new StringBuffer();
		result = new Option();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endDocument() {
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (localName.equalsIgnoreCase("resultcode")) {
			// Only "0000" (any case) sets code to 0. Any other code leaves the value
			// Option was constructed with.
			if ("0000".equalsIgnoreCase(text.toString().trim())) {
				result.code = 0;
			}
		} else if (localName.equalsIgnoreCase("ResultDesc")) {
			result.label = text.toString().trim();
		}
		text.setLength(0);
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
	}
}
