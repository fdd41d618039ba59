package cn.com.raltetec.baibaodai.model;

public final class Option {

    public String label;
    
    /**
     * Starts at -1; ResultHandler sets 0 when the server answers success.
     */
    public int code = -1;
    
}
