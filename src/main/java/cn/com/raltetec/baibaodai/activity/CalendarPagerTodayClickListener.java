/*
 * Resets the calendar pager to three pages centred on today and shows the middle one.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import java.util.Calendar;

final class CalendarPagerTodayClickListener implements View.OnClickListener
{
    final CalendarPagerAdapter pager;
    
    CalendarPagerTodayClickListener(final CalendarPagerAdapter pager)
    {
        this.pager = pager;
    }

    @Override
    public final void onClick(final View v)
    {
        // 清空并生成今天的数据
        pager.activity.pages.clear();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Today goes in at index 0, then yesterday is inserted at 0 before it, and tomorrow
        // (yesterday plus 2 days) is appended at the end, giving yesterday, today, tomorrow.
        CalendarViewPagerActivity.addDayPage(pager.activity, pager.activity.pages, 0, calendar);
        calendar.add(Calendar.DATE, -1);
        CalendarViewPagerActivity.addDayPage(pager.activity, pager.activity.pages, 0, calendar);
        calendar.add(Calendar.DATE, 2);
        CalendarViewPagerActivity.addDayPage(pager.activity, pager.activity.pages, pager.activity.pages.size(), calendar);
        
        // 当前页面的更新
        pager.activity.pager.getAdapter().notifyDataSetChanged();
        // Index 1 is today in that three-page list.
        pager.activity.pager.setCurrentItem(1);
    }
}
