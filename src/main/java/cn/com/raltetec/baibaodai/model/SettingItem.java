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

    /**
     * Day cell of the month grid: the date (month from 1), its weekday (Calendar.DAY_OF_WEEK),
     * its two-digit day and lunar texts, whether it is today, and blank padding cells.
     */
    public int year;

    public int month;

    public int day;

    public int weekday;

    public boolean today;

    public boolean blank;

    public String dayText;

    public String cellText;
    
}
