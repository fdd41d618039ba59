/*
 * Keeps the calendar ViewPager endless by growing activity.pages whenever the user reaches either
 * end. Selecting the first page builds the day before that page's CalendarDay and inserts it at
 * index 0, and selecting the last page appends the day after. Each time, it then refreshes the
 * adapter and sets the current item so the same day stays on screen.
 */
package cn.com.raltetec.baibaodai.activity;

import java.util.Calendar;

/**
 * viewpager页面变化监听器
 * 
 */
final class CalendarPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

	final CalendarViewPagerActivity activity;

	CalendarPageListener(CalendarViewPagerActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int index) {
		if (index == 0) {
			CalendarDay startDay = (CalendarDay) activity.pages.get(index);
			Calendar calendar = Calendar.getInstance();
			// set(year, month, day) replaces only the date fields, and add then rolls across
			// months and years; for example, the 1st minus one day becomes the last day of the
			// previous month.
			calendar.setTimeInMillis(System.currentTimeMillis());
			calendar.set(startDay.year, startDay.month, startDay.day);
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			// 到达第一页时在最前面插入前一天
			CalendarViewPagerActivity.addDayPage(activity, activity.pages, 0, calendar);
			activity.pager.getAdapter().notifyDataSetChanged();
			// The insert at 0 pushes the day being viewed to index 1, so selecting 1 keeps it in
			// view.
			activity.pager.setCurrentItem(1);
		} else if (index == activity.pages.size() - 1) {
			CalendarDay startDay = (CalendarDay) activity.pages.get(index);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			calendar.set(startDay.year, startDay.month, startDay.day);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			// 到达最后一页时在末尾追加后一天
			CalendarViewPagerActivity.addDayPage(activity, activity.pages, activity.pages.size(), calendar);
			activity.pager.getAdapter().notifyDataSetChanged();
			// Appending leaves the viewed day at the same index, so index is selected again.
			activity.pager.setCurrentItem(index);
		}
	}
}
