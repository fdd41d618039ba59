/*
 * Non-serializable counterpart of KeyValuePair; the constructor stores key and value as given.
 */
package cn.com.raltetec.baibaodai.model;

/**
 * 键值对
 * 
 */
public final class StringPair {

    public String key;
    
    public String value;
    
    public StringPair (String key, String value) {
        this.key = key;
        this.value = value;
    }
}
