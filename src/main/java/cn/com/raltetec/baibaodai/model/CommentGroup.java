/*
 * A comment group's id, name, remark and url, with an entries list that starts empty.
 */
package cn.com.raltetec.baibaodai.model;

import java.util.ArrayList;

public final class CommentGroup {

    public String id;
    
    public String name;
    
    public String remark;
    
    public String url;
    
    public ArrayList entries = new ArrayList();
    
}
