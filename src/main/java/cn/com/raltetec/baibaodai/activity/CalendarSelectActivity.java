/*
 * Shows a month grid for picking a day. showDate stores the chosen year, zero-based month and day,
 * updates the labels and rebuilds the grid through buildDays. buildDays reads the month from the
 * shared calendar field. The constructor creates the click, item and touch listeners that onCreate
 * attaches, and onCreate starts on today's date.
 */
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
  /**
   * Shared cursor for the shown month. buildDays reads its year and month and leaves its date at
   * selectedDay, so any code that changes the month must move it before calling showDate.
   */
  Calendar calendar;
  /**
   * Last values passed to showDate; selectedMonth is zero-based.
   */
  int selectedYear;
  int selectedMonth;
  int selectedDay;
  
  // Fills the grid cells of the current month, padded with blanks before the first day;
  // returns the cell index of the selected day
  private int buildDays(ArrayList items)
  {
    Calendar today = Calendar.getInstance();
    today.setTimeInMillis(System.currentTimeMillis());
    // Today's month is zero-based here and compared directly with calendar.get(Calendar.MONTH)
    int todayYear = today.get(Calendar.YEAR);
    int todayMonth = today.get(Calendar.MONTH);
    int todayDay = today.get(Calendar.DATE);
    int year = this.calendar.get(Calendar.YEAR);
    // One-based month for CalendarDate and the items; the today check still uses the zero-based
    // value.
    int month = 1 + this.calendar.get(Calendar.MONTH);
    int daysInMonth = CalendarDate.getDaysInMonth(year, month);
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    int selectedIndex = 0;
    for (int day = 1;; day++)
    {
      if (day > daysInMonth) {
        // Back on the selected day, so month steps keep it
        this.calendar.set(Calendar.DATE, this.selectedDay);
        return selectedIndex;
      }
      // Walks the calendar through the month
      this.calendar.set(Calendar.DATE, day);
      CalendarDate calendarDate = new CalendarDate(year, month, day);
      if (day == 1)
      {
        // Sunday gives DAY_OF_WEEK 1 and no blanks. If the 1st is a Wednesday (4), three blanks
        // come first, so day 1 is the fourth cell.
        int firstWeekday = this.calendar.get(Calendar.DAY_OF_WEEK);
        for (int blank = 1; blank < firstWeekday; blank++)
        {
          SettingItem blankItem = new SettingItem();
          blankItem.blank = true;
          items.add(blankItem);
        }
      }
      SettingItem dayItem = new SettingItem();
      dayItem.year = year;
      dayItem.month = month;
      dayItem.day = day;
      // Two-digit day text, e.g. "05".
      dayItem.dayText = dayFormat.format(this.calendar.getTime());
      dayItem.cellText = calendarDate.getCellText();
      if ((todayYear == this.calendar.get(Calendar.YEAR)) && (todayMonth == this.calendar.get(Calendar.MONTH)) && (todayDay == day)) {
        dayItem.today = true;
      }
      dayItem.weekday = this.calendar.get(Calendar.DAY_OF_WEEK);
      // The index counts the leading blanks: with three blanks, day 10 sits at index 12. If
      // selectedDay is past the end of the month, the index stays 0.
      if (day == this.selectedDay) {
        selectedIndex = items.size();
      }
      items.add(dayItem);
    }
  }
  
  /**
   * month is the zero-based month, shown plus one
   */
  final void showDate(int year, int month, int day)
  {
    // showDate does not move calendar. The grid shows whatever month calendar holds, while the
    // labels show the values passed in.
    this.selectedYear = year;
    this.selectedMonth = month;
    this.selectedDay = day;
    // CalendarDate takes the one-based month.
    CalendarDate calendarDate = new CalendarDate(year, month + 1, day);
    this.dateLabel.setText(calendarDate.getDateText());
    this.yearText.setText(year + "年");
    this.monthText.setText(month + 1 + "月");
    ArrayList items = new ArrayList();
    int selectedIndex = buildDays(items);
    // A new adapter is made on every call. The selected cell is set after the adapter is attached,
    // and the grid is invalidated so it redraws.
    this.adapter = new CardListAdapter(items, this);
    this.calendarGrid.setAdapter(this.adapter);
    this.adapter.setSelectedPosition(selectedIndex);
    this.adapter.notifyDataSetInvalidated();
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903043);
    this.dateLabel = ((TextView)findViewById(2131427343));
    this.yearText = ((TextView)findViewById(2131427347));
    this.monthText = ((TextView)findViewById(2131427350));
    this.calendarGrid = ((GridView)findViewById(2131427360));
    // These listeners already exist, because the constructor creates them before onCreate runs.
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
    this.calendar = Calendar.getInstance();
    this.calendar.setTimeInMillis(System.currentTimeMillis());
    // calendar was set to now just above, so buildDays walks the current month.
    showDate(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DATE));
  }
  
  public CalendarSelectActivity()
  {
    this.clickListener = new CalendarSelectClickListener(this);
    this.itemClickListener = new CalendarSelectItemClickListener(this);
    this.touchListener = new CalendarSelectTouchListener(this);
  }
}
