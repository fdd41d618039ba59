/*
 * Turns an XML catalog into a ResultList of Section entries, each holding ToggleEntry children.
 * startElement creates a fresh Section on app and a fresh ToggleEntry on item. endElement copies
 * the gathered text into the current object: typename and code go to the app, name and url to the
 * item. At the closing item or app tag it adds that object to its parent list. currentApp and
 * currentItem are shared between the callbacks, so input must nest fields inside item and items
 * inside app.
 */
package cn.com.raltetec.baibaodai.parse;

import cn.com.raltetec.baibaodai.model.ResultList;
import cn.com.raltetec.baibaodai.model.Section;
import cn.com.raltetec.baibaodai.model.ToggleEntry;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds catalog from app elements and their item children; tags are matched on
 * local name, ignoring case
 */
public final class WebsiteTypeHandler
  extends DefaultHandler
{
  /**
   * Shared by all elements and emptied after each end tag.
   */
  private StringBuffer buffer = new StringBuffer();
  /**
   * The caller reads this after parsing; results holds the apps in document order.
   */
  public ResultList catalog = new ResultList();
  private Section currentApp = null;
  private ToggleEntry currentItem = null;
  
  /**
   * Text for one element can arrive in several chunks, so it is gathered until the end tag
   */
  public final void characters(char[] ch, int start, int length)
  {
    this.buffer.append(ch, start, length);
  }
  
  public final void endDocument()
  {
  }
  
  public final void endElement(String uri, String localName, String qName)
  {
    // typename and code need an open app element, since currentApp stays null until the first app
    // starts
    if (localName.equalsIgnoreCase("typename"))
    {
      this.currentApp.name = this.buffer.toString().trim();
    }
    else if (localName.equalsIgnoreCase("code"))
    {
      this.currentApp.code = this.buffer.toString().trim();
    }
    else if (localName.equalsIgnoreCase("name"))
    {
      // name and url likewise need an open item element
      this.currentItem.title = this.buffer.toString().trim();
    }
    else if (localName.equalsIgnoreCase("url"))
    {
      this.currentItem.url = this.buffer.toString().trim();
    }
    else if (localName.equalsIgnoreCase("item"))
    {
      // The next item start replaces currentItem with a new object, so entries already added are
      // not changed later.
      this.currentApp.children.add(this.currentItem);
    }
    else if (localName.equalsIgnoreCase("app"))
    {
      this.catalog.results.add(this.currentApp);
    }
    // Cleared after every end tag, so a parent element's text holds only what follows its last
    // child
    this.buffer.setLength(0);
  }
  
  public final void startDocument()
  {
  }
  
  public final void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // Compared ignoring case, so <APP> and <app> both start an entry.
    if (localName.equalsIgnoreCase("app")) {
      this.currentApp = new Section();
    }
    if (localName.equalsIgnoreCase("item")) {
      this.currentItem = new ToggleEntry();
    }
  }
}
