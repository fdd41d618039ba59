package cn.com.raltetec.baibaodai.parse;

import cn.com.raltetec.baibaodai.model.UpdateInfo;

import org.xml.sax.Attributes;

/**
 * Fills one UpdateInfo from <clientInfo>. clientInfo stays null if that tag is absent, and any
 * field tag before it throws NullPointerException.
 */
public final class ClientUpdateHandler extends ResultHandler {

	public ClientUpdateHandler() {
		clientInfo = null;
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
		if (s1.equalsIgnoreCase("clientName")) {
			clientInfo.clientName = text.toString().trim();
		} else if (s1.equalsIgnoreCase("clientVersion")) {
			clientInfo.version = text.toString().trim();
		} else if (s1.equalsIgnoreCase("downloadURL")) {
			clientInfo.downloadUrl = text.toString().trim();
		} else if (s1.equalsIgnoreCase("intro")) {
			clientInfo.notes = text.toString().trim();
		} else if (s1.equalsIgnoreCase("isforce")) {
			// isForce and the isupdate status are kept as raw strings and are not parsed.
			clientInfo.isForce = text.toString().trim();
		} else if (s1.equalsIgnoreCase("isupdate")) {
			clientInfo.status = text.toString().trim();
		} else if (s1.equalsIgnoreCase("logoURL")) {
			clientInfo.logoUrl = text.toString().trim();
		} else if (s1.equalsIgnoreCase("clientInfo")) {
		}
		super.endElement(s, s1, s2);
	}

	@Override
	public final void startDocument() {
	}

	@Override
	public final void startElement(String s, String s1, String s2, Attributes attributes) {
		super.startElement(s, s1, s2, attributes);
		if (s1.equalsIgnoreCase("clientInfo")) {
			// A second <clientInfo> replaces the first and discards its fields.
			clientInfo = new UpdateInfo();
		}
	}

	public UpdateInfo clientInfo;
}
