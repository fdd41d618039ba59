/*
 * Reads a result header through ResultHandler and one clientInfo element into an UpdateInfo. The
 * object is created when clientInfo opens. Its child elements then fill name, version, download
 * URL, notes, force flag, update status and logo URL from trimmed text.
 */
package cn.com.raltetec.baibaodai.parse;

import cn.com.raltetec.baibaodai.model.UpdateInfo;

import org.xml.sax.Attributes;

public final class ClientUpdateHandler extends ResultHandler {

	public ClientUpdateHandler() {
		// clientInfo stays null when the response has no clientInfo element, so callers must check
		// it.
		clientInfo = null;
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
		if (localName.equalsIgnoreCase("clientName")) {
			clientInfo.clientName = text.toString().trim();
		} else if (localName.equalsIgnoreCase("clientVersion")) {
			clientInfo.version = text.toString().trim();
		} else if (localName.equalsIgnoreCase("downloadURL")) {
			clientInfo.downloadUrl = text.toString().trim();
		} else if (localName.equalsIgnoreCase("intro")) {
			clientInfo.notes = text.toString().trim();
		} else if (localName.equalsIgnoreCase("isforce")) {
			// isForce and the isupdate status are kept as raw strings and are not parsed.
			clientInfo.isForce = text.toString().trim();
		} else if (localName.equalsIgnoreCase("isupdate")) {
			clientInfo.status = text.toString().trim();
		} else if (localName.equalsIgnoreCase("logoURL")) {
			clientInfo.logoUrl = text.toString().trim();
		} else if (localName.equalsIgnoreCase("clientInfo")) {
		}
		// The superclass reads resultcode and ResultDesc and then clears the text buffer, so it
		// must run after the fields above are set.
		super.endElement(uri, localName, qName);
	}

	@Override
	public final void startDocument() {
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		super.startElement(uri, localName, qName, attributes);
		if (localName.equalsIgnoreCase("clientInfo")) {
			clientInfo = new UpdateInfo();
		}
	}

	public UpdateInfo clientInfo;
}
