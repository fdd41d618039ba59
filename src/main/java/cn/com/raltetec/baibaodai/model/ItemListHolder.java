/*
 * Wraps one untyped list of items, created empty.
 */
package cn.com.raltetec.baibaodai.model;

import java.util.ArrayList;

public final class ItemListHolder {
    
    public ArrayList items = new ArrayList();
}
