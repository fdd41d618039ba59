/*
 * Value object for one Gregorian date that works out its weekday and its Chinese lunar date once,
 * in the constructor. It counts the days from the table's starting day, then walks LUNAR_INFO
 * month by month. The getters only format those stored fields with the character tables. A date
 * outside the table leaves the lunar fields at 0, and the lunar parts of every text then come out
 * empty.
 */
package cn.com.raltetec.baibaodai.config;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 公历日期及其农历日期(1900年至2100年)
 */
public final class CalendarDate {

    /**
     * 1900至2100年每个农历年的月份: 低4位为闰月(0为无闰月), 第15位至第4位为正月至腊月是否大月(30天),
     * 第16位为闰月是否大月
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};

    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final int year;

    private final int month;

    private final int day;

    private final int weekday;

    /** 农历年月日, 日期不在表内时均为0 */
    private int lunarYear;

    private int lunarMonth;

    private int lunarDay;

    private boolean leapMonth;

    /**
     * @param month 月份, 从1开始
     */
    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // UTC has no daylight saving, so the gap between two midnights is always a whole number of
        // days and the division below never drops a day.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so 1 maps to WEEKDAYS[0], 星期日.
        weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        long millis = calendar.getTimeInMillis();
        calendar.set(1900, 0, 31);
        // 1900年1月31日为农历1900年正月初一
        int offset = (int) ((millis - calendar.getTimeInMillis()) / 86400000L);
        // A date before the start gives a negative offset and skips the loop, and a date past the
        // table runs out of years; both leave lunarYear at 0.
        for (int y = 1900; y <= 2100 && offset >= 0; y++) {
            int info = LUNAR_INFO[y - 1900];
            for (int m = 1; m <= 12; m++) {
                for (int leap = 0; leap < 2; leap++) {
                    // The leap pass runs only for the month named in the low four bits, right
                    // after that month's normal pass, since leap 1 follows leap 0.
                    if (leap == 1 && (info & 0xf) != m) {
                        continue;
                    }
                    // Month 1 tests 0x8000 and month 12 tests 0x10, while the leap month's length
                    // has its own bit.
                    int bit = leap == 1 ? 0x10000 : 0x8000 >> (m - 1);
                    int days = (info & bit) != 0 ? 30 : 29;
                    // 1 February 1900 has offset 1, which is below any month length, so it becomes
                    // day 2 of the first month of lunar 1900.
                    if (offset < days) {
                        lunarYear = y;
                        lunarMonth = m;
                        lunarDay = offset + 1;
                        leapMonth = leap == 1;
                        return;
                    }
                    offset -= days;
                }
            }
        }
    }

    /**
     * month is 1-based, as in the constructor; (2024, 2) gives 29.
     */
    public static int getDaysInMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 如"2026年12月15日 星期二" */
    public String getDateText() {
        return year + "年" + month + "月" + day + "日 " + WEEKDAYS[weekday];
    }

    /** 如"农历丙午年十月廿七" */
    public String getLunarText() {
        if (lunarYear == 0) {
            return "";
        }
        // The cycles count from year 4: 1984 gives (1980 % 10, 1980 % 12) = (0, 0), which is 甲子.
        return "农历" + GAN[(lunarYear - 4) % 10] + ZHI[(lunarYear - 4) % 12] + "年" + getMonthName() + getLunarDayName();
    }

    /** 月历格子里的农历: 初一显示月份, 其余显示日 */
    public String getCellText() {
        if (lunarYear == 0) {
            return "";
        }
        // A first day shows the month name in place of the day, with 闰 in front when it is a leap
        // month.
        return lunarDay == 1 ? getMonthName() : getLunarDayName();
    }

    /** 如"星期二 十月廿七" */
    public String getDayText() {
        return WEEKDAYS[weekday] + " " + (lunarYear == 0 ? "" : getMonthName() + getLunarDayName());
    }

    private String getMonthName() {
        return (leapMonth ? "闰" : "") + MONTHS[lunarMonth - 1] + "月";
    }

    private String getLunarDayName() {
        // Round tens get their own names because the digit formula below would index DIGITS at -1
        // for them.
        if (lunarDay == 10 || lunarDay == 20 || lunarDay == 30) {
            return lunarDay == 10 ? "初十" : lunarDay == 20 ? "二十" : "三十";
        }
        String[] tens = {"初", "十", "廿"};
        // 27 gives tens[2] 廿 and DIGITS[6] 七; 1 gives 初一, and 15 gives 十五.
        return tens[lunarDay / 10] + DIGITS[lunarDay % 10 - 1];
    }
}
