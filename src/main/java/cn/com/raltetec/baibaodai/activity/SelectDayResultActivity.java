/*
 * Shows the days found by a day search and opens a day popup on tap. onCreate reads the title,
 * detail, count, type and the two parallel lists from the intent, writes the HTML header lines,
 * and lists times through HtmlListAdapter. A tap uses the same position in formatTimes to rebuild
 * the date. It then collects three day pages around that date through
 * CalendarViewPagerActivity.addDayPage and shows a GridMenuPopup for the chosen day.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.GridMenuPopup;

import java.util.ArrayList;
import java.util.Calendar;

public class SelectDayResultActivity extends Activity implements AdapterView.OnItemClickListener
{

	private String title;
	private String detail;
	private String count;
	private int type;
	/**
	 * Display HTML per row. formatTimes holds the yyyy-m-d strings at the same positions, which
	 * lets onItemClick map a row back to a date.
	 */
	ArrayList times;

	// 点击时用的
	private ListView listView;
	private ArrayList formatTimes;

	private String year;
	private String month;
	private String day;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_day_result);

		title = getIntent().getStringExtra("title");
		detail = getIntent().getStringExtra("detail");
		count = getIntent().getStringExtra("num");
		// Type defaults to 1. Only type 2 gets the three-month label; every other type is labelled
		// as the current year.
		type = getIntent().getIntExtra("type", 1);
		times = getIntent().getStringArrayListExtra("times");
		formatTimes = getIntent().getStringArrayListExtra("formattimes");

		String typeString = type == 2 ? "三月" : "本年";
		TextView title_detail = (TextView) findViewById(R.id.title_detail);
		title_detail.setText(Html
				.fromHtml("<font color='#ff4814'>" + title + ":</font>"
						+ "<font color='#999999'>"
						+ detail
						+ "</font>"));

		TextView title_count = (TextView) findViewById(R.id.result_count);
		title_count.setText(Html
				.fromHtml("<font color='#3333333'>" + typeString + "内适合"
						+ title + "的日子有</font>"
						+ "<font color='#ff3300'>"
						+ count
						+ "天</font>"));

		listView = (ListView) findViewById(R.id.dayList);
		listView.setAdapter(new HtmlListAdapter(this));
		listView.setOnItemClickListener(this);

		findViewById(R.id.back).setOnClickListener(new SelectDayResultCloseListener(this));

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long rowid) {

		// A value of the form year-3-5 splits into month 3 and day 5. Month goes into the bundle
		// as 2 because Calendar months count from 0.
		String time = (String) (formatTimes.get(position));
		String[] t = time.split("-");
		year = t[0];
		month = t[1];
		day = t[2];

		Intent i = new Intent(this, CalendarViewPagerActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle extras = new Bundle();
		extras.putInt("year", Integer.parseInt(year));
		extras.putInt("month", (Integer.parseInt(month) - 1));
		extras.putInt("day", Integer.parseInt(day));
		i.putExtras(extras);


		ArrayList pages = new ArrayList();
		Calendar c = Calendar.getInstance();
		// The calendar starts at the current moment and only year, month and date are replaced, so
		// the time of day stays the current one.
		c.setTimeInMillis(System.currentTimeMillis());

		Bundle b = i.getExtras();

		int y = b.getInt("year");
		int m = b.getInt("month");
		int d = b.getInt("day");

		c.set(Calendar.YEAR, y);
		c.set(Calendar.MONTH, m);
		c.set(Calendar.DATE, d);
		// Insert positions are 0, 0, then pages.size(). The chosen day goes in first, and the day
		// before is put ahead of it. Then c.add(DATE, 2) moves from the day before to the day
		// after, which is appended last, leaving previous, chosen, next.
		CalendarViewPagerActivity.addDayPage(this, pages, 0, c);
		c.add(Calendar.DATE, -1);
		CalendarViewPagerActivity.addDayPage(this, pages, 0, c);
		c.add(Calendar.DATE, 2);
		CalendarViewPagerActivity.addDayPage(this, pages, pages.size(), c);

		// 数据准备好了,显示弹框
		GridMenuPopup pop = new GridMenuPopup(this, listView,
				(CalendarDay) pages.get(1));
		pop.showAtLocation(listView, Gravity.CENTER, 0, 0);
		pop.update();

	}
}
