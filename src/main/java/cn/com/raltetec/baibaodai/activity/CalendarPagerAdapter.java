/*
 * Feeds the calendar pager's day pages from the activity's pages list, building each page from a
 * layout that shows a date title, lunar text and two grids of items. Each page wires its buttons,
 * title and grids to listeners that reach back to the activity through this adapter. The right
 * button opens the day picker, the today button rebuilds the list around today, and taps on the
 * title and on grid items go to their own listeners. Every position is reported as changed, so
 * pages are rebuilt rather than kept.
 */
package cn.com.raltetec.baibaodai.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.adapter.TextTabAdapter;
import cn.com.raltetec.baibaodai.ui.component.NoScrollGridView;

final class CalendarPagerAdapter extends PagerAdapter
{
    final CalendarViewPagerActivity activity;

    public CalendarPagerAdapter(final CalendarViewPagerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final int getCount()
    {
        return activity.pages.size();
    }

    @Override
    public final int getItemPosition(final Object object)
    {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, which the today
        // button relies on after it replaces the whole list.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(final View container, final int position)
    {
        final CalendarDay day = (CalendarDay) activity.pages.get(position);
        RelativeLayout view = (RelativeLayout) activity.getLayoutInflater().inflate(
                R.layout.activity_calendar_day_page,
                null);

        // 设置逻辑事件
        view.findViewById(R.id.rightBtn).setOnClickListener(
                new CalendarPagerSelectDayClickListener(CalendarPagerAdapter.this));
        view.findViewById(R.id.todayBtn).setOnClickListener(new CalendarPagerTodayClickListener(CalendarPagerAdapter.this));

        // 更新日期信息
        final TextView titleView = (TextView) view.findViewById(R.id.titleView);
        final TextView partView = (TextView) view.findViewById(R.id.partView);
        titleView.setText(day.dateText);
        titleView.setOnClickListener(new CalendarPagerDateClickListener(CalendarPagerAdapter.this));
        partView.setText(day.lunarText);

        final NoScrollGridView gridView1 = (NoScrollGridView) view.findViewById(R.id.gridView1);
        final NoScrollGridView gridView2 = (NoScrollGridView) view.findViewById(R.id.gridView2);
        final TextTabAdapter adapter1 = new TextTabAdapter(activity, day.primaryItems, true);
        gridView1.setAdapter(adapter1);
        final TextTabAdapter adapter2 = new TextTabAdapter(activity, day.secondaryItems, false);
        gridView2.setAdapter(adapter2);
        gridView1.setOnItemClickListener(new CalendarPagerItemClickListener(CalendarPagerAdapter.this, adapter1));
        gridView2.setOnItemClickListener(new GridItemClickListener(CalendarPagerAdapter.this, adapter2));

        // If the view cannot be added, the exception is dropped and the detached view is still
        // returned as the page key.
        try
        {
            ((ViewPager) container).addView(view);
        }
        catch (final Exception e)
        {
            // 添加失败时忽略
        }
        return view;
    }

    @Override
    public final void destroyItem(final View container, final int position, final Object view)
    {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
    public final boolean isViewFromObject(final View container, final Object view)
    {
        // The key returned by instantiateItem is the page view itself, so a plain identity test
        // matches them.
        return container == view;
    }
}
