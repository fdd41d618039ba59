/*
 * Click handler that launches CalendarSelectActivity. It reaches the starting activity through the
 * adapter's field rather than holding the activity directly.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the date picker; the picked date comes back in onActivityResult with request code 0.
 */
final class CalendarPagerDateClickListener implements View.OnClickListener
{
    final CalendarPagerAdapter pager;

    CalendarPagerDateClickListener(final CalendarPagerAdapter pager)
    {
        this.pager = pager;
    }

    @Override
    public final void onClick(final View view)
    {
        pager.activity.startActivityForResult(new Intent(pager.activity, CalendarSelectActivity.class), 0);
    }
}
