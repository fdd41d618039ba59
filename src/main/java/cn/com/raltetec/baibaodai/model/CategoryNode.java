/*
 * One category's name, id, icon URL and description, plus an untyped children list that starts
 * empty.
 */
package cn.com.raltetec.baibaodai.model;

import java.util.ArrayList;

/**
 * 分类的信息
 * 
 */
public final class CategoryNode {
    
    public String name;
    
    public String id;
    
    public String iconUrl;
    
    public String description;
    
    public ArrayList children = new ArrayList();
    
}
