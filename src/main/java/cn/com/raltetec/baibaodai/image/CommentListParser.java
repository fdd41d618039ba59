/*
 * Builds one four-string row for each comment element in a comment-list XML reply, as SAX events
 * arrive. Each finished row is appended to the owning CommentListTask's comments list.
 */
package cn.com.raltetec.baibaodai.image;

import cn.com.raltetec.baibaodai.parse.ResultHandler;

import org.xml.sax.Attributes;

final class CommentListParser extends ResultHandler {
	/**
	 * Receives the finished rows. The task reads its comments list once XmlParser.parse returns.
	 */
	final CommentListTask owner;
	// id, txt, time, commentor of the comment being parsed
	private String[] row;

	CommentListParser(CommentListTask task) {
		this.owner = task;
	}

	/**
	 * Copies the text gathered for an id, txt, time or commentor element into slots 0 to 3 of the
	 * open row. Outside a comment element the row is null and these values are dropped. For
	 * <comment><id>7</id><txt>hi</txt></comment> the row added is {"7","hi",null,null}.
	 */
	public void endElement(String uri, String localName, String qName) {

		if (localName.equals("comment")) {
			owner.comments.add(row);
			row = null;
		} else if (localName.equals("id")) {
			if (this.row != null) {
				this.row[0] = this.text.toString();
			}
		} else if (localName.equals("txt")) {
			if (this.row != null) {
				this.row[1] = this.text.toString();
			}
		} else if (localName.equals("time")) {
			if (this.row != null) {
				this.row[2] = this.text.toString();
			}
		} else if (localName.equals("commentor")) {
			if (this.row != null) {
				this.row[3] = this.text.toString();
			}
		}

		super.endElement(uri, localName, qName);
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		super.startElement(uri, localName, qName, attributes);
		// Each comment element gets a fresh row, so a child missing from one comment leaves its
		// slot null instead of carrying over the previous comment's value.
		if (localName.equals("comment")) {
			row = new String[4];
		}
	}
}
