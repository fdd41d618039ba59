/*
 * Opens the day selection screen when the right button on a calendar day page is tapped; no result
 * is requested back.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

final class CalendarPagerSelectDayClickListener implements View.OnClickListener
{
    final CalendarPagerAdapter pager;
    
    CalendarPagerSelectDayClickListener(final CalendarPagerAdapter pager)
    {
        this.pager = pager;
    }

    @Override
    public final void onClick(final View view)
    {
        Intent intent = new Intent(pager.activity, SelectDayActivity.class);
        pager.activity.startActivity(intent);
    }
}
