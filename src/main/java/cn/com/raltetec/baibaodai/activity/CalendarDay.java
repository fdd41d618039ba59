/*
 * Mutable holder for one almanac day. The constructor sets only the date numbers; the texts and
 * item lists are filled in afterwards by whoever builds it.
 */
package cn.com.raltetec.baibaodai.activity;

import java.util.ArrayList;

/**
 * 黄历中的一天: 日期文字和当天的宜(primaryItems)、忌(secondaryItems)事项
 */
public final class CalendarDay {

    public int year;

    /**
     * 月份, 与Calendar.MONTH一样从0开始
     */
    public int month;

    public int day;

    public String dateText;

    public String lunarText;

    /**
     * Raw lists created empty, so callers can add to them without a null check.
     */
    public ArrayList primaryItems = new ArrayList();

    public ArrayList secondaryItems = new ArrayList();

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
