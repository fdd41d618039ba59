/*
 * Schedules a fake call for a clock time chosen on three number wheels. onCreate builds the hour,
 * minute and second wheels, each with its own adapter, and starts them at the current time.
 * saveTiming turns the selected values into a time today and rejects it if it has already passed.
 * Otherwise it stores the display text and the target time, schedules the call with the remaining
 * delay, vibrates briefly and closes the screen.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.wheel.WheelView;
import cn.com.raltetec.baibaodai.ui.adapter.NumberWheelAdapter;
import cn.com.raltetec.baibaodai.util.DateUtil;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.util.Calendar;
import java.util.Date;

/**
 * The  定时来电.
 */
public class FakeCallTimingActivity extends BaseActivity {

	/** The result text. */
	private TextView resultText;

	/** The hour. */
	private WheelView hourWheel;

	/** The hour adapter. */
	private NumberWheelAdapter hourAdapter;

	/** The minute. */
	private WheelView minuteWheel;

	/** The minute adapter. */
	private NumberWheelAdapter minuteAdapter;

	/** The second. */
	private WheelView secondWheel;

	/** The second adapter. */
	private NumberWheelAdapter secondAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fake_call_timming);

		resultText = (TextView) findViewById(R.id.resulttext);
		TextView title = (TextView) findViewById(R.id.title_message);
		title.setText("选择什么时间虚拟来电");
		findViewById(R.id.close).setOnClickListener(
				new FakeCallTimingCloseListener(this));

		// 时
		hourWheel = (WheelView) findViewById(R.id.hour);
		// Each wheel goes through the same sequence: prepare, attach an adapter (24 entries for
		// hours, 60 for minutes and seconds), configure, then select the current clock value.
		hourWheel.prepare();
		hourAdapter = new NumberWheelAdapter(this, 24);
		hourWheel.setAdapter(hourAdapter);
		hourWheel.configure();
		hourWheel.setCurrentItem(DateUtil.getHour());

		// 分
		minuteWheel = (WheelView) findViewById(R.id.minute);
		minuteWheel.prepare();
		minuteAdapter = new NumberWheelAdapter(this, 60);
		minuteWheel.setAdapter(minuteAdapter);
		minuteWheel.configure();
		minuteWheel.setCurrentItem(DateUtil.getMinute());
		
		// 秒
		secondWheel = (WheelView) findViewById(R.id.second);
		secondWheel.prepare();
		secondAdapter = new NumberWheelAdapter(this, 60);
		secondWheel.setAdapter(secondAdapter);
		secondWheel.configure();
		secondWheel.setCurrentItem(DateUtil.getSecond());
		
		resultText.setText("设置时间：");
	}

	/**
	 * 保存时间.
	 * @param view 视图
	 */
	public void saveTiming(View view) {
		//当前时间
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		//定时时间
		Calendar target = Calendar.getInstance();
		// Target starts from the current date and time, so only hour, minute and second are
		// replaced. The date stays today, and the milliseconds keep the value taken from the
		// clock.
		target.setTime(new Date());
		target.set(Calendar.HOUR_OF_DAY, hourAdapter.getValueAt(hourWheel.getCurrentItem()));
		target.set(Calendar.MINUTE, minuteAdapter.getValueAt(minuteWheel.getCurrentItem()));
		target.set(Calendar.SECOND, secondAdapter.getValueAt(secondWheel.getCurrentItem()));
		
		// A time earlier than now is rejected rather than moved to the next day: at 14:30:00,
		// choosing 09:00:00 shows the toast and nothing is saved.
		if (now.after(target)) {
			Toast.makeText(this, "定时时间要在当前时间之后", Toast.LENGTH_SHORT).show();
		} else {
			CharSequence hour = hourAdapter.getItemText(hourWheel.getCurrentItem());//时
			CharSequence minute = minuteAdapter.getItemText(minuteWheel.getCurrentItem());// 分钟
			CharSequence second = secondAdapter.getItemText(secondWheel.getCurrentItem());//秒
			
			String timeStr="设置时间："+hour+":"+minute+":"+second;
			resultText.setText(timeStr);
			// 保存设置结果信息
			SharedPrefs.saveString(FakeCallTimingActivity.this, "FakeCallTimingSettle", timeStr);
			
			//来电执行时间
			long targetTime=target.getTime().getTime();
			//当前时间
			long currentTime=now.getTime().getTime();
			SharedPrefs.saveFakeCallTime(this, targetTime);
			// The delay is the gap between target and the moment now was captured: choosing
			// 14:31:00 at 14:30:00 passes about 60000 ms.
			FakeCallActivity.scheduleFakeCall(this, targetTime-currentTime);
			
			// 振动提示
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// If the activity's getSystemService gives null, the application context is asked
			// instead.
			if (vibrator == null) {
				vibrator = (Vibrator) getApplicationContext().getSystemService(
						Context.VIBRATOR_SERVICE);
			}
			vibrator.vibrate(100);
			Toast.makeText(this, "定时成功，" + hour + ":" + minute + ":" + second+"启动来电", Toast.LENGTH_SHORT)
					.show();
			// The screen closes only after a successful schedule, so a rejected time leaves it
			// open for another choice.
			finish();
		}
		
	}

}
