/*
 * Plain string fields as the server sent them; status and isForce stay text, so callers compare
 * them as strings.
 */
package cn.com.raltetec.baibaodai.model;

/**
 * The newest client as the server describes it. status "1" offers an optional update, "2" a
 * forced one.
 */
public final class UpdateInfo {

    public String clientName;
    
    public String version;
    
    public String downloadUrl;
    
    /**
     * Release notes, lines separated by '|'.
     */
    public String notes;
    
    public String isForce;
    
    public String status;
    
    public String logoUrl;
    
}
