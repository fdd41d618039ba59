/*
 * Serializable page record in which title and link default to empty strings and page defaults to
 * 0.
 */
package cn.com.raltetec.baibaodai.model;

import java.io.Serializable;

/**
 * PageInfo
 * 
 */
public final class PageInfo implements Serializable {

    public String title = "";
    
    public String link = "";
    
    public int page;
    
}
