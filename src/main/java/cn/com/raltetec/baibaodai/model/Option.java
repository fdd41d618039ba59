package cn.com.raltetec.baibaodai.model;

public final class Option {

    public String label;
    
    /**
     * Starts at -1, below any valid list index.
     */
    public int selectedIndex = -1;
    
}
