/*
 * A section's name and code, with an untyped children list that starts empty.
 */
package cn.com.raltetec.baibaodai.model;

import java.util.ArrayList;

/**
 * 栏目列表
 * 
 */
public final class Section {

    public String name;
    
    public String code;
    
    public ArrayList children = new ArrayList();
    
}
