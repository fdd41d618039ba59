/*
 * A named string value; both fields stay null until assigned.
 */
package cn.com.raltetec.baibaodai.model;

/**
 * Tag
 * 
 */
public final class Tag {
	
    public String name;
    
    public String value;
}
