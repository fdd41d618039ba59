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

/**
 * Day pager holding yesterday, the chosen day and tomorrow, with the middle page shown
 */
public class CalendarViewPagerActivity
  extends BaseActivity
{
  ViewPager pager;
  private Animation pagerAnimation;
  ArrayList pages;
  
  public CalendarViewPagerActivity()
  {
    this.pages = new ArrayList();
  }
  
  // Builds the page for the given day; for 2026-2027 the per-day asset line is split at '?' and '+'
  // into the two item lists
  public static void addDayPage(Context context, ArrayList pages, int index, Calendar paramCalendar)
  {
    int year = paramCalendar.get(Calendar.YEAR);
    int month = paramCalendar.get(Calendar.MONTH);
    int day = paramCalendar.get(Calendar.DATE);
    CalendarDate localCalendarDate = new CalendarDate(year, month + 1, day);
    CalendarDay localCalendarDay = new CalendarDay(year, month, day);
    localCalendarDay.dateText = localCalendarDate.getDateText();
    localCalendarDay.lunarText = localCalendarDate.getLunarText();
    if ((year >= 2026) && (year <= 2027))
    {
      // Day of year, starting at 1, picks the line in that year's asset file
      int dayOfYear = paramCalendar.get(Calendar.DAY_OF_YEAR);
      FileUtil.getInstance();
      String fileName = "calendaryj" + year + ".txt";
      String line = FileUtil.readAssetLine(context, fileName, dayOfYear);
      // Line format: text, '?', '-'-separated primary items, then optionally '+' and secondary
      // items; "x?a-b+c-d" gives primary a, b and secondary c, d
      if (line.length() > 0)
      {
        int mark = line.indexOf('?');
        int plus = line.indexOf('+');
        // With no '?' mark is -1, so the whole line counts as primary; a line ending in '?' adds
        // nothing
        if ((plus == -1) && (mark < -1 + line.length()))
        {
          String str2 = line.substring(mark + 1, line.length());
          String[] arrayOfString2 = str2.split("-");
          int i2 = arrayOfString2.length;
          for (int i3 = 0; i3 < i2; i3++) {
            localCalendarDay.primaryItems.add(arrayOfString2[i3]);
          }
        }
        if (mark + 1 < plus)
        {
          String str1 = line.substring(mark + 1, plus);
          String[] arrayOfString1 = str1.split("-");
          int i4 = arrayOfString1.length;
          for (int i5 = 0; i5 < i4; i5++) {
            localCalendarDay.primaryItems.add(arrayOfString1[i5]);
          }
        }
        if ((plus > 0) && (1 + plus < line.length()))
        {
          String str5 = line.substring(plus + 1, line.length());
          String[] arrayOfString3 = str5.split("-");
          int i6 = arrayOfString3.length;
          for (int i7 = 0; i7 < i6; i7++)
          {
            String str6 = arrayOfString3[i7];
            localCalendarDay.secondaryItems.add(str6);
          }
        }
      }
    }
    // Inserted at index, so index 0 prepends and size() appends
    pages.add(index, localCalendarDay);
  }
  
  private void loadDays(Intent paramIntent)
  {
    // Rebuilt in the same list rather than replaced
    this.pages.clear();
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.setTimeInMillis(System.currentTimeMillis());
    Bundle localBundle = paramIntent.getExtras();
    // Missing keys read as 0; month is zero-based, and day 0 rolls back to the last day of the
    // previous month
    int year = localBundle.getInt("year");
    int month = localBundle.getInt("month");
    int day = localBundle.getInt("day");
    localCalendar.set(Calendar.YEAR, year);
    localCalendar.set(Calendar.MONTH, month);
    localCalendar.set(Calendar.DATE, day);
    // Order matters: the day goes in first, yesterday is prepended, then +2 reaches tomorrow,
    // giving yesterday, day, tomorrow
    addDayPage(this, this.pages, 0, localCalendar);
    localCalendar.add(Calendar.DATE, -1);
    addDayPage(this, this.pages, 0, localCalendar);
    localCalendar.add(Calendar.DATE, 2);
    addDayPage(this, this.pages, this.pages.size(), localCalendar);
    this.pager.getAdapter().notifyDataSetChanged();
    // The requested day sits at index 1 of pages
    this.pager.setCurrentItem(1);
  }
  
  static void showTip(CalendarViewPagerActivity paramActivity, String paramString)
  {
    FileUtil.getInstance();
    String str = FileUtil.readAssetValue(paramActivity, "yj_tip.txt", paramString);
    TipPopup localTipPopup = new TipPopup(paramActivity, paramString, str);
    localTipPopup.showAtLocation(paramActivity.pager, Gravity.CENTER, 0, 200);
    localTipPopup.update();
    localTipPopup.getContentView().setOnClickListener(new CalendarViewPagerClickListener(paramActivity, localTipPopup));
    TipPopup.reset();
  }
  
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only request code 0 returning RESULT_OK reloads the pages
    if ((paramInt1 == 0) && (paramInt2 != RESULT_CANCELED) && (paramInt2 == RESULT_OK)) {
      loadDays(paramIntent);
    }
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903051);
    UmengAnalytics.recordEvent(this, AppConstants.luckyDaySection, "lucky_day_open", "");
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.setTimeInMillis(System.currentTimeMillis());
    // Pages are built before the pager gets its adapter, so the first layout sees all three
    addDayPage(this, this.pages, 0, localCalendar);
    localCalendar.add(Calendar.DATE, -1);
    addDayPage(this, this.pages, 0, localCalendar);
    localCalendar.add(Calendar.DATE, 2);
    addDayPage(this, this.pages, this.pages.size(), localCalendar);
    this.pagerAnimation = AnimationUtils.loadAnimation(this, 2130968593);
    this.pager = ((ViewPager)findViewById(2131427383));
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
  
  protected void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    loadDays(paramIntent);
  }
}
