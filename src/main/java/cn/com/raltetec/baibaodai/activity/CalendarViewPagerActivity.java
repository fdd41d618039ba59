/*
 * Shows day pages in a ViewPager as a window of three: the day before, the chosen day and the day
 * after, with the middle page current. addDayPage turns a Calendar date into a CalendarDay with
 * date and lunar text. For two years it also adds item lists read from a per-year asset. onCreate
 * builds the window for today. loadDays rebuilds it from an intent, on onNewIntent and on a
 * successful result of request 0.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.CalendarDate;
import cn.com.raltetec.baibaodai.ui.component.TipPopup;
import cn.com.raltetec.baibaodai.util.FileUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarViewPagerActivity
  extends BaseActivity
{
  ViewPager pager;
  private Animation pagerAnimation;
  /**
   * CalendarDay pages in display order, three after onCreate or loadDays.
   */
  ArrayList pages;
  
  public CalendarViewPagerActivity()
  {
    this.pages = new ArrayList();
  }
  
  // Builds the page for the given day; for 2026-2027 the per-day asset line is split at '?' and '+'
  // into the two item lists
  public static void addDayPage(Context context, ArrayList pages, int index, Calendar calendar)
  {
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DATE);
    CalendarDate calendarDate = new CalendarDate(year, month + 1, day);
    // CalendarDay keeps the zero-based month, while CalendarDate gets month + 1.
    CalendarDay calendarDay = new CalendarDay(year, month, day);
    calendarDay.dateText = calendarDate.getDateText();
    calendarDay.lunarText = calendarDate.getLunarText();
    if ((year >= 2026) && (year <= 2027))
    {
      // The asset line is chosen by day of year, 1 to 366.
      int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
      FileUtil.getInstance();
      String fileName = "calendaryj" + year + ".txt";
      String line = FileUtil.readAssetLine(context, fileName, dayOfYear);
      if (line.length() > 0)
      {
        // Example "x?a-b+c-d": mark is 1 and plus is 5. The first block is skipped, the second
        // adds a and b, and the third adds c and d.
        int mark = line.indexOf('?');
        int plus = line.indexOf('+');
        // With no '?' mark is -1, so the whole line counts as primary; a line ending in '?' adds
        // nothing
        if ((plus == -1) && (mark < -1 + line.length()))
        {
          String primaryText = line.substring(mark + 1, line.length());
          String[] primaryParts = primaryText.split("-");
          int partCount = primaryParts.length;
          for (int i = 0; i < partCount; i++) {
            calendarDay.primaryItems.add(primaryParts[i]);
          }
        }
        // With both marks present, the primary text lies strictly between them. A '+' with no '?'
        // takes everything before it, and "?+" side by side adds nothing.
        if (mark + 1 < plus)
        {
          String primaryText = line.substring(mark + 1, plus);
          String[] primaryParts = primaryText.split("-");
          int partCount = primaryParts.length;
          for (int i = 0; i < partCount; i++) {
            calendarDay.primaryItems.add(primaryParts[i]);
          }
        }
        // plus > 0 ignores a '+' at position 0, and a trailing '+' leaves no secondary text.
        if ((plus > 0) && (1 + plus < line.length()))
        {
          String secondaryText = line.substring(plus + 1, line.length());
          String[] secondaryParts = secondaryText.split("-");
          int partCount = secondaryParts.length;
          for (int i = 0; i < partCount; i++)
          {
            String item = secondaryParts[i];
            calendarDay.secondaryItems.add(item);
          }
        }
      }
    }
    // Inserted at index, so index 0 prepends and size() appends
    pages.add(index, calendarDay);
  }
  
  private void loadDays(Intent intent)
  {
    // Clearing first keeps the list at three pages instead of letting it grow on each reload.
    this.pages.clear();
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    // The extras must hold year, month and day; month is zero-based because it goes to
    // Calendar.MONTH.
    Bundle extras = intent.getExtras();
    int year = extras.getInt("year");
    int month = extras.getInt("month");
    int day = extras.getInt("day");
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DATE, day);
    addDayPage(this, this.pages, 0, calendar);
    // Step back one day and insert in front, then step forward two and append, giving [day - 1,
    // day, day + 1]. Calendar.add carries across month and year ends, e.g. 1 March minus one gives
    // the last day of February.
    calendar.add(Calendar.DATE, -1);
    addDayPage(this, this.pages, 0, calendar);
    calendar.add(Calendar.DATE, 2);
    addDayPage(this, this.pages, this.pages.size(), calendar);
    this.pager.getAdapter().notifyDataSetChanged();
    // Index 1 is the chosen day.
    this.pager.setCurrentItem(1);
  }
  
  static void showTip(CalendarViewPagerActivity activity, String title)
  {
    FileUtil.getInstance();
    // The tip text is looked up in the asset by the title.
    String tipText = FileUtil.readAssetValue(activity, "yj_tip.txt", title);
    TipPopup popup = new TipPopup(activity, title, tipText);
    popup.showAtLocation(activity.pager, Gravity.CENTER, 0, 200);
    popup.update();
    popup.getContentView().setOnClickListener(new CalendarViewPagerClickListener(activity, popup));
    TipPopup.reset();
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only request code 0 with RESULT_OK reloads the window; any other result leaves it as it is.
    if ((requestCode == 0) && (resultCode != RESULT_CANCELED) && (resultCode == RESULT_OK)) {
      loadDays(data);
    }
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903051);
    UmengAnalytics.recordEvent(this, AppConstants.luckyDaySection, "lucky_day_open", "");
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    addDayPage(this, this.pages, 0, calendar);
    calendar.add(Calendar.DATE, -1);
    addDayPage(this, this.pages, 0, calendar);
    calendar.add(Calendar.DATE, 2);
    addDayPage(this, this.pages, this.pages.size(), calendar);
    this.pagerAnimation = AnimationUtils.loadAnimation(this, 2130968593);
    this.pager = ((ViewPager)findViewById(2131427383));
    // The pages are built before the adapter is attached.
    this.pager.setAdapter(new CalendarPagerAdapter(this));
    this.pager.setOnPageChangeListener(new CalendarPageListener(this));
    this.pager.setCurrentItem(1);
    this.pagerAnimation.setDuration(400L);
    this.pager.setAnimation(this.pagerAnimation);
  }
  
  public void onDestroy()
  {
    UmengAnalytics.recordEvent(this, AppConstants.luckyDaySection, "lucky_day_close", "");
    super.onDestroy();
  }
  
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    loadDays(intent);
  }
}
