package cn.com.raltetec.baibaodai.model;

/**
 * Setting Item
 * 
 */
public final class SettingItem {

    /**
     * All fields start at null, false or 0 until set.
     */
    public String title;
    
    public String description;
    
    public boolean enabled;
    
    public boolean checked;
    
    public int colorIndex;
    
    public int rowIndex;
    
    public int columnIndex;
    
    public int itemCount;
    
}
