/*
 * Three display strings, title, subtitle and summary, each null until set.
 */
package cn.com.raltetec.baibaodai.model;

public final class ItemTriple {
	
    public String title;
    
    public String subtitle;
    
    public String summary;
    
}
