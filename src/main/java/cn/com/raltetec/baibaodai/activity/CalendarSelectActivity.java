package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.config.CalendarDate;
import cn.com.raltetec.baibaodai.model.SettingItem;
import cn.com.raltetec.baibaodai.ui.adapter.CardListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month grid for picking a date; showDate rebuilds the whole grid and adapter each time
 */
public class CalendarSelectActivity
  extends BaseActivity
{
  private Button todayButton;
  TextView dateLabel;
  private TextView yearText;
  private TextView monthText;
  private View.OnClickListener clickListener;
  private GridView calendarGrid;
  private AdapterView.OnItemClickListener itemClickListener;
  private View.OnTouchListener touchListener;
  CardListAdapter adapter;
  GestureDetector gestureDetector;
  Calendar calendar;
  int selectedYear;
  int selectedMonth;
  int selectedDay;
  
  // Fills the grid cells of the current month, padded with blanks before the first day;
  // returns the cell index of the selected day
  private int buildDays(ArrayList paramArrayList)
  {
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.setTimeInMillis(System.currentTimeMillis());
    // Today's month is zero-based here and compared directly with calendar.get(Calendar.MONTH)
    int i = localCalendar.get(Calendar.YEAR);
    int j = localCalendar.get(Calendar.MONTH);
    int k = localCalendar.get(Calendar.DATE);
    // Year and month come from this.calendar, not from showDate's arguments, so the calendar must
    // already be on the shown month
    int m = this.calendar.get(Calendar.YEAR);
    // One-based month for CalendarDate, getDaysInMonth and the items
    int n = 1 + this.calendar.get(Calendar.MONTH);
    int i1 = CalendarDate.getDaysInMonth(m, n);
    // Two-digit day with leading zero, e.g. 5 becomes "05"
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("dd");
    int i5 = 0;
    for (int i6 = 1;; i6++)
    {
      if (i6 > i1) {
        // Back on the selected day, so month steps keep it
        this.calendar.set(Calendar.DATE, this.selectedDay);
        return i5;
      }
      // Walks the calendar through the month
      this.calendar.set(Calendar.DATE, i6);
      CalendarDate localCalendarDate = new CalendarDate(m, n, i6);
      if (i6 == 1)
      {
        // Blanks equal the weekday of the 1st minus one, Sunday being 1: a month starting on
        // Wednesday (4) gets 3 blanks
        int i8 = this.calendar.get(Calendar.DAY_OF_WEEK);
        for (int i9 = 1; i9 < i8; i9++)
        {
          SettingItem localSettingItem1 = new SettingItem();
          localSettingItem1.blank = true;
          paramArrayList.add(localSettingItem1);
        }
      }
      SettingItem localSettingItem2 = new SettingItem();
      localSettingItem2.year = m;
      localSettingItem2.month = n;
      localSettingItem2.day = i6;
      localSettingItem2.dayText = localSimpleDateFormat.format(this.calendar.getTime());
      localSettingItem2.cellText = localCalendarDate.getCellText();
      if ((i == this.calendar.get(Calendar.YEAR)) && (j == this.calendar.get(Calendar.MONTH)) && (k == i6)) {
        localSettingItem2.today = true;
      }
      localSettingItem2.weekday = this.calendar.get(Calendar.DAY_OF_WEEK);
      // If selectedDay is not in this month, 0 is returned, which is a blank cell whenever the
      // month has padding
      if (i6 == this.selectedDay) {
        i5 = paramArrayList.size();
      }
      paramArrayList.add(localSettingItem2);
    }
  }
  
  /**
   * paramInt2 is the zero-based month, shown plus one
   */
  final void showDate(int paramInt1, int paramInt2, int paramInt3)
  {
    this.selectedYear = paramInt1;
    this.selectedMonth = paramInt2;
    this.selectedDay = paramInt3;
    CalendarDate localCalendarDate = new CalendarDate(paramInt1, paramInt2 + 1, paramInt3);
    this.dateLabel.setText(localCalendarDate.getDateText());
    this.yearText.setText(paramInt1 + "年");
    this.monthText.setText(paramInt2 + 1 + "月");
    ArrayList localArrayList = new ArrayList();
    int i = buildDays(localArrayList);
    this.adapter = new CardListAdapter(localArrayList, this);
    this.calendarGrid.setAdapter(this.adapter);
    // Selection is set after the adapter is attached, then the grid is redrawn
    this.adapter.setSelectedPosition(i);
    this.adapter.notifyDataSetInvalidated();
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903043);
    this.dateLabel = ((TextView)findViewById(2131427343));
    this.yearText = ((TextView)findViewById(2131427347));
    this.monthText = ((TextView)findViewById(2131427350));
    this.calendarGrid = ((GridView)findViewById(2131427360));
    // The listeners were built in the constructor, so they are non-null here
    this.calendarGrid.setOnTouchListener(this.touchListener);
    this.calendarGrid.setOnItemClickListener(this.itemClickListener);
    this.todayButton = ((Button)findViewById(2131427361));
    this.todayButton.setOnClickListener(this.clickListener);
    findViewById(2131427344).setOnClickListener(this.clickListener);
    findViewById(2131427346).setOnClickListener(this.clickListener);
    findViewById(2131427348).setOnClickListener(this.clickListener);
    findViewById(2131427351).setOnClickListener(this.clickListener);
    findViewById(2131427349).setOnClickListener(this.clickListener);
    this.gestureDetector = new GestureDetector(this, new CalendarSelectGestureListener(this));
    // Must be set before showDate, since buildDays reads it
    this.calendar = Calendar.getInstance();
    this.calendar.setTimeInMillis(System.currentTimeMillis());
    showDate(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DATE));
  }
  
  public CalendarSelectActivity()
  {
    this.clickListener = new CalendarSelectClickListener(this);
    this.itemClickListener = new CalendarSelectItemClickListener(this);
    this.touchListener = new CalendarSelectTouchListener(this);
  }
}
