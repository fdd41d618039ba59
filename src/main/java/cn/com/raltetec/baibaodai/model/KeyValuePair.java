/*
 * Serializable pair of strings; the constructor stores key and value exactly as given, nulls
 * included.
 */
package cn.com.raltetec.baibaodai.model;

import java.io.Serializable;

/**
 * 键值对
 * 
 */
public final class KeyValuePair implements Serializable {

    public String key;
    
    public String value;
    
    public KeyValuePair (String key, String value) {
        this.key = key;
        this.value = value;
    }
}
