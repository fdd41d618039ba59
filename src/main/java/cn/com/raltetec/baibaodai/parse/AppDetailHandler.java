/*
 * SAX handler that fills one ContactInfo from the app element at a zero-based position.
 * startElement counts app elements and characters gathers text. endElement copies the trimmed text
 * of name, type, qian1, qian2 and qian3 into detail while the count equals targetIndex.
 */
package cn.com.raltetec.baibaodai.parse;

import cn.com.raltetec.baibaodai.model.ContactInfo;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class AppDetailHandler
  extends DefaultHandler
{
  private StringBuffer buffer = new StringBuffer();
  public ContactInfo detail = new ContactInfo();
  /**
   * Starts at -1, so the first app element becomes index 0. With fewer than targetIndex + 1 app
   * elements, detail keeps its defaults.
   */
  private int currentIndex = -1;
  private int targetIndex;
  
  public AppDetailHandler(int targetIndex)
  {
    this.targetIndex = targetIndex;
  }
  
  public final void characters(char[] ch, int start, int length)
  {
    this.buffer.append(ch, start, length);
  }
  
  public final void endDocument()
  {
  }
  
  public final void endElement(String uri, String localName, String qName)
  {
    // Only the fields of the "app" entry at targetIndex are collected
    if (this.targetIndex == this.currentIndex) {
      if (localName.equalsIgnoreCase("name"))
      {
        this.detail.name = this.buffer.toString().trim();
      }
      else if (localName.equalsIgnoreCase("type"))
      {
        this.detail.phone = this.buffer.toString().trim();
      }
      else if (localName.equalsIgnoreCase("qian1"))
      {
        this.detail.email = this.buffer.toString().trim();
      }
      else if (localName.equalsIgnoreCase("qian2"))
      {
        this.detail.address = this.buffer.toString().trim();
      }
      else if (localName.equalsIgnoreCase("qian3"))
      {
        this.detail.remark = this.buffer.toString().trim();
      }
    }
    // Clearing at every end tag means each field holds only the text read since the previous end
    // tag; trim removes the whitespace between tags.
    this.buffer.setLength(0);
  }
  
  public final void startDocument()
  {
  }
  
  public final void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // A later app element moves the count past targetIndex, so the collected fields are not
    // overwritten.
    if (localName.equalsIgnoreCase("app")) {
      this.currentIndex += 1;
    }
  }
}
