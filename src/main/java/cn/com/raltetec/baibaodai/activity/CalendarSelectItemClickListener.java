package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

import cn.com.raltetec.baibaodai.config.CalendarDate;
import cn.com.raltetec.baibaodai.model.SettingItem;

/**
 * Handles taps on a day cell.
 */
final class CalendarSelectItemClickListener implements AdapterView.OnItemClickListener
{
    final CalendarSelectActivity activity;
    
    CalendarSelectItemClickListener(final CalendarSelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        // 更新选中天对象
        SettingItem item = (SettingItem) activity.adapter.getItem(position);
        // Null cells and blank cells are ignored.
        if (item == null || item.blank)
        {
            return;
        }
        CalendarDate date = new CalendarDate(item.year, item.month, item.day);
        activity.dateLabel.setText(date.getDateText());
        // day is the day of the month and is also set on the calendar so month steps keep
        // it.
        activity.selectedDay = item.day;
        activity.calendar.set(Calendar.DAY_OF_MONTH, activity.selectedDay);

        // 更新GridView
        activity.adapter.setSelectedPosition(position);
        // Invalidating redraws the grid so the selection mark moves.
        activity.adapter.notifyDataSetInvalidated();
    }
}
