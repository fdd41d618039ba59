/*
 * A serializable holder that the reader passes between the network, the database and the pages.
 * Only getImageList has logic: it pulls the image addresses out of parts in their stored order.
 * The text and image order in parts is the order they are shown.
 */
package cn.com.raltetec.baibaodai.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the content reader: a category (catalog) from the sort list, or an item with its
 * text and image parts, as the server, the database and the content pages hand it on.
 */
public final class ContentItem implements Serializable {

    /**
     * HistoryDeleteClickListener also uses this as the key for deleting a collected row, passed as
     * its decimal string.
     */
    public int id;

    public String title;

    public String imageUrl;

    public String date;

    public String source;

    public String tops;

    public String downs;

    /**
     * The parts as "<detail><txt>..</txt><image>..</image></detail>", kept for the database.
     */
    public String detail;

    /**
     * "0" for an item shown from its parts, otherwise the address of its web page.
     */
    public String htmlUrl;

    /**
     * Text parts are KeyValuePair(text, null), image parts KeyValuePair(null, image url).
     */
    public ArrayList<KeyValuePair> parts = new ArrayList<KeyValuePair>();

    public String sortKey;

    public String sortName;

    public String maxId;

    /**
     * The image urls of the parts, in order.
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> images = new ArrayList<String>();
        for (KeyValuePair part : parts) {
            // Only image parts carry a value. For parts [text "a", image "x.jpg", text "b"], the
            // result is ["x.jpg"].
            if (part.value != null) {
                images.add(part.value);
            }
        }
        // A new list on every call, so changing it leaves parts untouched.
        return images;
    }
}
