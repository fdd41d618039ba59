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
        // Null cells and cells flagged enabled are ignored.
        if (item == null || item.enabled)
        {
            return;
        }
        CalendarDate date = new CalendarDate(item.rowIndex, item.columnIndex, item.itemCount);
        activity.dateLabel.setText(date.format());
        // itemCount is the day of the month and is also set on the calendar so month steps keep
        // it.
        activity.selectedDay = item.itemCount;
        activity.calendar.set(Calendar.DAY_OF_MONTH, activity.selectedDay);

        // 更新GridView
        activity.adapter.setSelectedPosition(position);
        // Invalidating redraws the grid so the selection mark moves.
        activity.adapter.notifyDataSetInvalidated();
    }
}
