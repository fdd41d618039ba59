/*
 * Holds one day-grid entry: label text, a value, and a 1-or-0 selected flag.
 */
package cn.com.raltetec.baibaodai.activity;

public final class DayItem {

    public DayItem(SelectDayActivity activity) {
        this.activity = activity;
    }

    public String text;
    public String value;
    public int selected;
    final SelectDayActivity activity;
}
