/*
 * Handles the buttons on the date picker screen. Back closes it, and select returns the chosen
 * year, month and day as extras with RESULT_OK. The four arrow buttons step the activity's shared
 * calendar by one year or one month and redraw the month grid through showDate. Each id is checked
 * with its own if, so the branches do not depend on one another.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

import cn.com.raltetec.baibaodai.R;

final class CalendarSelectClickListener implements View.OnClickListener
{
    final CalendarSelectActivity activity;
    
    CalendarSelectClickListener(final CalendarSelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (view.getId() == R.id.back_icon)
        {
            activity.finish();
        }
        if (view.getId() == R.id.btn_select)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("year", activity.selectedYear);
            bundle.putInt("month", activity.selectedMonth);
            bundle.putInt("day", activity.selectedDay);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        if (view.getId() == R.id.btn_left_year)
        {
            // Calendar.add moves the other fields as needed: day 29 of February stepped back a
            // year becomes day 28 if the new year has no leap day.
            activity.calendar.add(Calendar.YEAR, -1);
            activity.showDate(activity.calendar.get(Calendar.YEAR),
                    activity.calendar.get(Calendar.MONTH),
                    activity.calendar.get(Calendar.DATE));
        }
        if (view.getId() == R.id.btn_right_year)
        {
            activity.calendar.add(Calendar.YEAR, 1);
            activity.showDate(activity.calendar.get(Calendar.YEAR),
                    activity.calendar.get(Calendar.MONTH),
                    activity.calendar.get(Calendar.DATE));
        }
        if (view.getId() == R.id.btn_left_month)
        {
            // Calendar.MONTH is zero-based, so showDate receives 0 to 11. Stepping back from month
            // 0 gives month 11 of the previous year, and a day 31 that lands in a 30-day month
            // becomes day 30.
            activity.calendar.add(Calendar.MONTH, -1);
            activity.showDate(activity.calendar.get(Calendar.YEAR),
                    activity.calendar.get(Calendar.MONTH),
                    activity.calendar.get(Calendar.DATE));
        }
        if (view.getId() == R.id.btn_right_month)
        {
            activity.calendar.add(Calendar.MONTH, 1);
            activity.showDate(activity.calendar.get(Calendar.YEAR),
                    activity.calendar.get(Calendar.MONTH),
                    activity.calendar.get(Calendar.DATE));
        }
    }
}
