/*
 * A titled URL entry with a selected flag that starts false.
 */
package cn.com.raltetec.baibaodai.model;

/**
 * ToggleEntry
 * 
 */
public final class ToggleEntry {

    public String title;
    
    public String url;
    
    public boolean selected;

}
