/*
 * Lets the user pick a matter from a grid and finds the days suited to it. onCreate loads the
 * matter names and descriptions from the yj_tip.txt asset into items, then wires the grid, the
 * close button and three range buttons whose listeners call searchDays with a range type.
 * searchDays scans the per-year calendaryj asset for the first item whose selected flag is 1. It
 * collects display strings and yyyy-m-d strings for matching dates into matchedTimes and
 * formattedTimes, and hands both to SelectDayResultActivity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.CalendarDate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;

public class SelectDayActivity extends Activity {

	/**
	 * DayItem entries in asset order; selected == 1 marks the one searchDays uses.
	 */
	ArrayList items;// text and value

	/**
	 * HTML strings for the result list, kept at the same positions as formattedTimes, one pair per
	 * matching date.
	 */
	ArrayList matchedTimes;
	ArrayList formattedTimes; // yyyy-m-d
	GridView dayGrid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_day);

		items = new ArrayList();
		matchedTimes = new ArrayList();
		formattedTimes = new ArrayList();
		// A missing or unreadable tip file is swallowed, leaving items with whatever lines were
		// read, possibly none.
		try {
			loadDayTips();
		} catch (IOException e) {
			

		}
		dayGrid = (GridView) findViewById(R.id.dayGrid);
		dayGrid.setAdapter(new DayButtonAdapter(this));

		findViewById(R.id.close).setOnClickListener(
				new SelectDayCloseListener(this));

		findViewById(R.id.monthBtn)
				.setOnClickListener(new SelectDayModeOneListener(this));

		findViewById(R.id.yearBtn)
				.setOnClickListener(new SelectDayModeTwoListener(this));

		findViewById(R.id.SancycleBtn)
				.setOnClickListener(new SelectDayModeThreeListener(this));

	}

	private void loadDayTips() throws IOException {
		InputStream inputStream = getResources().getAssets().open("yj_tip.txt");
		InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        while (( line = buffreader.readLine()) != null) {
            // Each line is name:value. A line without a colon gets an empty value, and only the
            // first two fields are used, so "a:b:c" keeps "b".
            String[] tags = line.split(":");
            DayItem d = new DayItem(SelectDayActivity.this);
            d.text = tags[0];
            d.value = "";
            if (tags.length >1) {
            	d.value = tags[1];
			}
            d.selected = 0;
            items.add(d);
        }

	}

	/**
	 * 在每年的宜忌数据中查找适合所选事项的日子,并打开结果界面
	 */
	static void searchDays(SelectDayActivity activity, int type) {
		try {
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			// Only the first selected item is searched, since the method returns as soon as its
			// results are sent.
			for (int i = 0; i < activity.items.size(); i++) {
				if (((DayItem) activity.items.get(i)).selected == 1) {
					String text = ((DayItem) activity.items.get(i)).text;
					int mode = type;
					activity.matchedTimes = new ArrayList();
					while (true) {
						// 三个月的范围跨年时还要查下一年的数据
						boolean nextYear = false;
						InputStream inputStream = activity.getResources().getAssets()
								.open("calendaryj" + year + ".txt");
						InputStreamReader inputreader = new InputStreamReader(inputStream);
						BufferedReader buffreader = new BufferedReader(inputreader);
						String line;
						while ((line = buffreader.readLine()) != null) {
							// A line without '?' keeps this default date with no text, and a '?'
							// at the very end leaves the text empty.
							String[] parts = {"1980-1-1", ""};
							int index = line.indexOf('?');
							if (index != -1) {
								parts[0] = line.substring(0, index);
								if (index + 1 != line.length()) {
									parts[1] = line.substring(index + 1, line.length());
								}
							}
							String[] date = parts[0].split("-");
							boolean inRange = false;
							// Range types compare 1-based months. Type 1 is the current month.
							// Type 2 is the current month and the next two. Type 3 is the rest of
							// the current year. Type 4, used only on the following year's file, is
							// months up to month - 10.
							if (mode == 1) {
								inRange = month == Integer.parseInt(date[1]);
							} else if (mode == 2) {
								inRange = Integer.parseInt(date[1]) >= month
										&& Integer.parseInt(date[1]) <= month + 2;
								// In November, type 2 reads this year's months 11 to 13, which can
								// only match 11 and 12, then flags the next year. The second pass
								// with type 4 takes months up to 1, so January. In December it
								// takes January and February.
								if (month >= 11) {
									nextYear = true;
								}
							} else if (mode == 3) {
								inRange = year == Integer.parseInt(date[0])
										&& month <= Integer.parseInt(date[1]);
							} else if (mode == 4) {
								inRange = Integer.parseInt(date[1]) <= month - 10;
							}
							if (inRange) {
								int textIndex = parts[1].indexOf(text);
								// The matter's name must appear before the first '+'; if there is
								// no '+', indexOf gives -1 and nothing matches.
								if (textIndex != -1 && textIndex < parts[1].indexOf("+")) {
									String[] dayParts = parts[0].split("-");
									CalendarDate calendarDate = new CalendarDate(Integer.parseInt(dayParts[0]),
											Integer.parseInt(dayParts[1]), Integer.parseInt(dayParts[2]));
									// The display text is HTML month and day plus CalendarDate's
									// day text, while formattedTimes keeps the raw yyyy-m-d for
									// later clicks.
									String time = "<font color='#999999'>" + dayParts[1] + "月" + dayParts[2]
											+ "日 </font> <font color='#333333'>" + calendarDate.getDayText() + "</font>";
									activity.matchedTimes.add(time);
									activity.formattedTimes.add(parts[0]);
								}
							}
						}
						inputStream.close();
						inputreader.close();
						buffreader.close();
						// The result screen starts only after the last year file is read. New lists
						// afterwards mean the next search starts empty and the sent ones stay.
						if (!nextYear) {
							Intent intent = new Intent(activity, SelectDayResultActivity.class);
							intent.putExtra("title", ((DayItem) activity.items.get(i)).text);
							intent.putExtra("detail", ((DayItem) activity.items.get(i)).value);
							intent.putExtra("type", type);
							intent.putExtra("num", String.valueOf(activity.matchedTimes.size()));
							intent.putStringArrayListExtra("times", activity.matchedTimes);
							intent.putStringArrayListExtra("formattimes", activity.formattedTimes);
							activity.startActivity(intent);
							activity.matchedTimes = new ArrayList();
							activity.formattedTimes = new ArrayList();
							return;
						}
						// Second pass: switch to type 4 and read the next year's file. nextYear
						// stays false there, so that pass always ends in the return above.
						mode = 4;
						year++;
					}
				}
			}
			// Reached only when no item is selected; the lists are emptied and no screen opens.
			activity.matchedTimes.clear();
			activity.formattedTimes.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
