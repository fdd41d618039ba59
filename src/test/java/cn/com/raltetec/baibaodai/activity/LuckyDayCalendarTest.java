/*
 * Exercises the lucky-day calendar screens and checks what they show against the asset lines
 * themselves rather than against fixed lists. Helpers read a date's line from the yearly asset and
 * split out its yi part, find an attached pager page by its title, build grid cells, fire
 * item-click listeners directly and fetch the latest popup. Tests go from
 * CalendarViewPagerActivity through the date selector, which is started for a result and answered
 * with receiveResult. They also cover the good-day search, where SelectDayActivity passes its
 * findings to SelectDayResultActivity as Intent extras. Several expectations are computed from the
 * current clock, and the main looper is idled after results so that posted page updates run.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.CalendarDate;
import cn.com.raltetec.baibaodai.model.SettingItem;

/**
 * The lucky-day calendar: day pages with the yi/ji of assets/calendaryjYYYY.txt (2026 and 2027
 * ship), the tip of an item from yj_tip.txt, the date picker, and the good days for a matter.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyDayCalendarTest {

	/** The asset line of that date, e.g. "2026-12-15?yi-yi+ji-ji". */
	private static String assetLine(int year, int month, int day) throws Exception {
		// AssetManager.open throws for a year with no shipped file, so only years that ship can be
		// looked up here.
		BufferedReader reader = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication()
				.getAssets().open("calendaryj" + year + ".txt"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			// The prefix uses unpadded numbers, for example "2027-1-1?". The trailing '?' stops
			// day 1 from matching a line for days 10 to 19.
			if (line.startsWith(year + "-" + month + "-" + day + "?")) {
				return line;
			}
		}
		throw new AssertionError("no line for " + year + "-" + month + "-" + day);
	}

	private static List<String> yi(String line) {
		// Takes the text between the first '?' and the first '+' and splits it on '-'. For
		// "2026-12-15?a-b+c" this yields [a, b], and an empty yi part yields a one-element list
		// holding an empty string.
		return Arrays.asList(line.substring(line.indexOf('?') + 1, line.indexOf('+')).split("-"));
	}

	private static View pageOf(ViewPager pager, String dateText) {
		// Only pages the pager has created as child views are searched, so the wanted page must be
		// the current one or one the pager keeps beside it.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (dateText.equals(((TextView) page.findViewById(R.id.titleView)).getText().toString())) {
				return page;
			}
		}
		throw new AssertionError("no page for " + dateText);
	}

	private static View cell(GridView grid, int position) {
		// Builds a new cell with no convertView, so the view returned is not the one attached to
		// the grid, though the adapter fills it for the same position.
		return grid.getAdapter().getView(position, null, grid);
	}

	private static void clickItem(AdapterView<?> grid, View cell, int position) {
		// Calls the registered listener directly with id 0 instead of going through
		// performItemClick, so the cell may be null where the listener does not read it.
		grid.getOnItemClickListener().onItemClick(grid, cell, position, 0);
	}

	private static PopupWindow latestPopup() {
		// Because this is the latest popup for the whole application, calling it after a tip opens
		// over a menu returns the tip, not the menu.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static CalendarViewPagerActivity openCalendar() {
		// HomeGridClickListener sends a plain Intent for "黄道吉日"
		return Robolectric.buildActivity(CalendarViewPagerActivity.class, new Intent()).setup().get();
	}

	@Test
	public void aDaysPageShowsItsYiJiAndATapShowsTheTipUntilTheTipIsTapped() throws Exception {
		// a day of the years that ship, as the date selector hands it back (the month counts from 0)
		CalendarViewPagerActivity activity = openCalendar();
		Intent picked = new Intent().putExtra("year", 2026).putExtra("month", 11).putExtra("day", 15);
		// openSelector taps the title and returns the request; receiveResult needs that same
		// Intent to route the picked date back to the calendar.
		shadowOf(activity).receiveResult(openSelector(activity).intent, Activity.RESULT_OK, picked);
		shadowOf(Looper.getMainLooper()).idle();
		// CalendarDate counts months from 1, so (2026, 12, 15) is the same day as the extras with
		// month 11.
		CalendarDate day = new CalendarDate(2026, 12, 15);
		// After a pick, the picked day sits at index 1, with the day before at 0, as the later
		// test shows for the first of January.
		assertEquals(1, activity.pager.getCurrentItem());
		View page = pageOf(activity.pager, day.getDateText());
		assertEquals(day.getLunarText(), ((TextView) page.findViewById(R.id.partView)).getText().toString());
		GridView yiGrid = (GridView) page.findViewById(R.id.gridView1);
		String line = assetLine(2026, 12, 15);
		List<String> shown = new ArrayList<String>();
		// The yi adapter's items are collected in order so the comparison with the asset split
		// checks both order and duplicates.
		for (int i = 0; i < yiGrid.getAdapter().getCount(); i++) {
			shown.add((String) yiGrid.getAdapter().getItem(i));
		}
		assertEquals(yi(line), shown);
		// Ji is everything after '+', split on '-'; only its count is compared.
		assertEquals(line.substring(line.indexOf('+') + 1).split("-").length,
				((GridView) page.findViewById(R.id.gridView2)).getAdapter().getCount());

		clickItem(yiGrid, cell(yiGrid, 0), 0);
		PopupWindow tip = latestPopup();
		assertTrue(tip.isShowing());
		String item = shown.get(0);
		assertEquals(item, ((TextView) tip.getContentView().findViewById(R.id.tip_title)).getText().toString());
		String info = ((TextView) tip.getContentView().findViewById(R.id.tip_info)).getText().toString();
		assertFalse(info.isEmpty());
		// On a day page the tip text carries no "item:" prefix; the tip opened from the search
		// result menu below does start with one.
		assertFalse(info.contains(":"));
		// A tap does not close the tip at once; it closes after up to one second of looper time
		// and is then detached from its window.
		tip.getContentView().performClick();
		assertTrue(tip.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(tip.isShowing());
		assertFalse(tip.getContentView().isAttachedToWindow());
	}

	/** A tap on the shown day's date opens the date selector for a result. */
	private static ShadowActivity.IntentForResult openSelector(CalendarViewPagerActivity calendar) {
		// pages holds CalendarDay objects at the pager's indexes, so the current index gives the
		// date text of the page to tap.
		pageOf(calendar.pager, ((CalendarDay) calendar.pages.get(calendar.pager.getCurrentItem())).dateText)
				.findViewById(R.id.titleView).performClick();
		return shadowOf(calendar).getNextStartedActivityForResult();
	}

	@Test
	public void aDatePickedInTheSelectorIsShownInThePager() throws Exception {
		CalendarViewPagerActivity calendar = openCalendar();
		ShadowActivity.IntentForResult request = openSelector(calendar);
		// The calendar asks for the selector's result with request code 0.
		assertEquals(0, request.requestCode);
		CalendarSelectActivity select = Robolectric.buildActivity(CalendarSelectActivity.class, request.intent)
				.setup().get();

		// page the months to January 2027, then tap its 1st
		Calendar now = Calendar.getInstance();
		// Counts the month pages from today's month to January 2027, on the assumption that the
		// selector opens on today's month. If today's Calendar.MONTH is 2 of the year before,
		// steps is 12 - 2 = 10 clicks right; once the clock passes January 2027, steps turns
		// negative and the loop clicks left.
		int steps = (2027 - now.get(Calendar.YEAR)) * 12 - now.get(Calendar.MONTH);
		for (int i = 0; i < Math.abs(steps); i++) {
			select.findViewById(steps > 0 ? R.id.btn_right_month : R.id.btn_left_month).performClick();
		}
		assertEquals("2027年", ((TextView) select.findViewById(R.id.textView_year)).getText().toString());
		assertEquals("1月", ((TextView) select.findViewById(R.id.textView_month)).getText().toString());
		GridView grid = (GridView) select.findViewById(R.id.gridView_calendar);
		int first = 0;
		// Leading cells flagged blank pad the grid before the 1st, so first ends at the index of
		// day 1.
		while (((SettingItem) grid.getAdapter().getItem(first)).blank) {
			first++;
		}
		// 1 January 2027 is a Friday: five blanks, and a tap on a blank changes nothing
		assertEquals(5, first);
		// Index 0 is a blank, so this click must change nothing; the asserts below show the later
		// click on index first is the one that took.
		clickItem(grid, null, 0);
		clickItem(grid, null, first);
		// paging a month on and back keeps the picked day
		select.findViewById(R.id.btn_right_month).performClick();
		select.findViewById(R.id.btn_left_month).performClick();
		// The date label shows year, month, day and weekday with unpadded numbers, in the same
		// form as the pager titles.
		assertEquals("2027年1月1日 星期五", ((TextView) select.findViewById(R.id.textView_date)).getText().toString());
		select.findViewById(R.id.btn_select).performClick();
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

		// The selector's own result Intent is handed to the calendar as if the system had returned
		// it.
		shadowOf(calendar).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		View page = pageOf(calendar.pager, "2027年1月1日 星期五");
		assertEquals("农历丙午年冬月廿四", ((TextView) page.findViewById(R.id.partView)).getText().toString());
		// Index 1 holds the picked day, and its primaryItems are the yi list in asset order.
		assertEquals(yi(assetLine(2027, 1, 1)), ((CalendarDay) calendar.pages.get(1)).primaryItems);
		// Index 0 is the day before, even across a year boundary.
		assertEquals("2026年12月31日 星期四", ((CalendarDay) calendar.pages.get(0)).dateText);
	}

	@Test
	public void pagingPastTheYearsThatShipShowsEmptyDaysAndKeepsAddingDays() throws Exception {
		CalendarViewPagerActivity calendar = openCalendar();
		Intent selector = openSelector(calendar).intent;
		// December 31 of the last year that ships, so the following day falls in a year with no
		// asset.
		Intent picked = new Intent().putExtra("year", 2027).putExtra("month", 11).putExtra("day", 31);
		shadowOf(calendar).receiveResult(selector, Activity.RESULT_OK, picked);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(((CalendarDay) calendar.pages.get(1)).primaryItems.isEmpty());
		CalendarDay nextYear = (CalendarDay) calendar.pages.get(2);
		assertEquals("2028年1月1日 星期六", nextYear.dateText);
		// A day with no asset line gets empty yi and ji lists instead of failing to build its
		// page.
		assertTrue(nextYear.primaryItems.isEmpty());
		assertTrue(nextYear.secondaryItems.isEmpty());

		// reaching the last page appends the next day, the first page prepends the day before
		calendar.pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, calendar.pages.size());
		assertEquals("2028年1月2日 星期日", ((CalendarDay) calendar.pages.get(3)).dateText);
		// Reaching index 0 prepends a day. The list goes from [12-30, 12-31, 1-1, 1-2] to [12-29,
		// 12-30, 12-31, 1-1, 1-2], and the current item moves to 1 so 12-30 stays on screen.
		calendar.pager.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, calendar.pages.size());
		assertEquals("2027年12月29日 星期三", ((CalendarDay) calendar.pages.get(0)).dateText);
		assertEquals(1, calendar.pager.getCurrentItem());

		// a cancelled selector leaves the pages as they are; "today" brings them back
		shadowOf(calendar).receiveResult(openSelector(calendar).intent, Activity.RESULT_CANCELED, null);
		assertEquals(5, calendar.pages.size());
		// The page for 12-30 is the current one, so it is attached and its today button can be
		// tapped.
		pageOf(calendar.pager, "2027年12月30日 星期四").findViewById(R.id.todayBtn).performClick();
		Calendar now = Calendar.getInstance();
		// "Today" rebuilds the list as three pages with today at index 1.
		assertEquals(3, calendar.pages.size());
		assertEquals(new CalendarDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE))
				.getDateText(), ((CalendarDay) calendar.pages.get(1)).dateText);
	}

	/** Opens the good-day search from today's page, picks the matter at position and a period. */
	private static Intent searchGoodDays(int position, int periodButton) {
		CalendarViewPagerActivity calendar = openCalendar();
		// rightBtn on today's page starts SelectDayActivity with a plain start rather than for a
		// result.
		pageOf(calendar.pager, ((CalendarDay) calendar.pages.get(1)).dateText).findViewById(R.id.rightBtn)
				.performClick();
		SelectDayActivity select = Robolectric.buildActivity(SelectDayActivity.class,
				shadowOf(calendar).getNextStartedActivity()).setup().get();
		// A negative position skips choosing a matter, leaving the search with none.
		if (position >= 0) {
			// The click goes to the built cell view itself, so choosing a matter relies on the
			// cell's own click handling rather than on an item-click listener.
			cell(select.dayGrid, position).performClick();
		}
		select.findViewById(periodButton).performClick();
		// This returns null when the period button started nothing, which is what the no-matter
		// case asserts.
		return shadowOf(select).getNextStartedActivity();
	}

	/** The days of the given months ("y-m") whose yi holds the matter. */
	private static List<String> goodDays(String matter, String... months) throws Exception {
		List<String> days = new ArrayList<String>();
		for (String month : months) {
			String[] ym = month.split("-");
			// Every day of each month is read from the assets, so each month given must fall in a
			// year whose file ships, or assetLine fails.
			for (int d = 1; d <= CalendarDate.getDaysInMonth(Integer.parseInt(ym[0]), Integer.parseInt(ym[1])); d++) {
				if (yi(assetLine(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]), d)).contains(matter)) {
					// Days are recorded as unpadded "y-m-d", for example "2026-3-7", which is the
					// form compared with the formattimes extra.
					days.add(month + "-" + d);
				}
			}
		}
		return days;
	}

	@Test
	public void goodDaysForAMatterAreListedAndATappedDayShowsItsYiJi() throws Exception {
		// Position 0 is the matter 嫁娶, as the title extra confirms, and monthBtn limits the search
		// to the current month.
		Intent result = searchGoodDays(0, R.id.monthBtn);
		Calendar now = Calendar.getInstance();
		List<String> expected = goodDays("嫁娶", now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1));
		assertEquals("嫁娶", result.getStringExtra("title"));
		// The count travels as a String extra, not an int.
		assertEquals(String.valueOf(expected.size()), result.getStringExtra("num"));

		SelectDayResultActivity list = Robolectric.buildActivity(SelectDayResultActivity.class, result).setup().get();
		ListView days = (ListView) list.findViewById(R.id.dayList);
		assertEquals(expected.size(), days.getAdapter().getCount());
		String[] ymd = expected.get(0).split("-");
		CalendarDate date = new CalendarDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
		// Each row reads month and day from the expected entry followed by the weekday text, with
		// numbers left unpadded.
		assertEquals(ymd[1] + "月" + ymd[2] + "日 " + date.getDayText(), ((TextView) days.getAdapter()
				.getView(0, null, days).findViewById(R.id.itemText)).getText().toString());

		// the tapped day's yi/ji in the menu, whose items show their tips
		clickItem(days, null, 0);
		PopupWindow menu = latestPopup();
		GridView yiGrid = (GridView) menu.getContentView().findViewById(R.id.first_grid_view);
		assertTrue(yi(assetLine(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])))
				.contains((String) yiGrid.getAdapter().getItem(0)));
		View item = cell(yiGrid, 0);
		clickItem(yiGrid, item, 0);
		PopupWindow tip = latestPopup();
		assertTrue(((TextView) tip.getContentView().findViewById(R.id.tip_info)).getText().toString()
				.startsWith(yiGrid.getAdapter().getItem(0) + ":"));
		tip.getContentView().performClick();
		assertTrue(tip.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(tip.isShowing());
		assertFalse(tip.getContentView().isAttachedToWindow());
		// Closing the tip leaves the day menu up; only its dismiss_tab_menu view closes it.
		assertTrue(menu.isShowing());
		menu.getContentView().findViewById(R.id.dismiss_tab_menu).performClick();
		assertFalse(menu.isShowing());
	}

	@Test
	public void threeMonthsRunIntoNextYearAndTheYearRunsToDecember() throws Exception {
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH) + 1;
		List<String> months = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			int m = month + i;
			// Months past 12 roll into the next year, so a current month of 11 gives 11, 12 and
			// next year's 1.
			months.add((m > 12 ? year + 1 : year) + "-" + (m > 12 ? m - 12 : m));
		}
		// Position 3 is the matter 出行; the yearBtn button produces the three-month span, whose
		// type extra is 2.
		Intent threeMonths = searchGoodDays(3, R.id.yearBtn);
		assertEquals(2, threeMonths.getIntExtra("type", 0));
		assertEquals(goodDays("出行", months.toArray(new String[0])), threeMonths.getStringArrayListExtra("formattimes"));

		months.clear();
		for (int m = month; m <= 12; m++) {
			months.add(year + "-" + m);
		}
		// The SancycleBtn button produces the span from the current month through December of the
		// same year.
		Intent restOfYear = searchGoodDays(3, R.id.SancycleBtn);
		assertEquals(goodDays("出行", months.toArray(new String[0])), restOfYear.getStringArrayListExtra("formattimes"));

		// with no matter picked nothing is searched
		assertNull(searchGoodDays(-1, R.id.monthBtn));
	}

	@Test
	public void lunarDatesFollowTheLunarYearsLeapMonthsAndTableEnds() {
		// A lunar new year's day shows 正月 as its cell text, and the day before still belongs to
		// the previous lunar year's last month.
		assertEquals("农历丙午年正月初一", new CalendarDate(2026, 2, 17).getLunarText());
		assertEquals("正月", new CalendarDate(2026, 2, 17).getCellText());
		assertEquals("农历乙巳年腊月廿九", new CalendarDate(2026, 2, 16).getLunarText());
		// A leap month is written with 闰 before the month name.
		assertEquals("闰六月", new CalendarDate(2025, 7, 25).getCellText());
		assertEquals("廿二", new CalendarDate(2026, 3, 10).getCellText());
		// The first day the lunar table covers gives full text, while the day before and a date in
		// 2101 give empty strings.
		assertEquals("农历庚子年正月初一", new CalendarDate(1900, 1, 31).getLunarText());
		assertEquals("", new CalendarDate(1900, 1, 30).getLunarText());
		assertEquals("", new CalendarDate(2101, 6, 1).getCellText());
		assertEquals(29, CalendarDate.getDaysInMonth(2028, 2));
		// 2100 is a century year not divisible by 400, so February has 28 days, while 2028 is an
		// ordinary leap year with 29.
		assertEquals(28, CalendarDate.getDaysInMonth(2100, 2));
	}
}
