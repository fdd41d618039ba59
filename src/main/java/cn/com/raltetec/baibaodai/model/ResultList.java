/*
 * Generic wrapper around one typed results list, created empty.
 */
package cn.com.raltetec.baibaodai.model;

import java.util.ArrayList;

/**
 * 结果列表
 * 
 */
public final class ResultList<T> {
    
    public ArrayList<T> results = new ArrayList<T>();
}
