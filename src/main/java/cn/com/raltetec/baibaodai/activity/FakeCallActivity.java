/*
 * Settings screen for a fake incoming call. The on/off state lives in the "fake_call_start"
 * preference and is mirrored by the start button's text and its "1"/"0" tag; updateButtonState
 * rebuilds both from preferences on every resume and after every timer choice. Each timer button
 * stores the call's wall-clock time for display and schedules a FAKE_CALL broadcast through
 * scheduleFakeCall. FakeCallBroadcastReceiver turns that broadcast into the ringing screen.
 * FakeCallService runs while the feature is on and is stopped when it is switched off or this
 * screen is destroyed.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

public class FakeCallActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fake_call_layout);
		
		UmengAnalytics.recordEvent(this, AppConstants.fakeCallSection, "fake_call_open", "");

		// If the feature was left on, the shake service is started again when the screen opens.
		if (SharedPrefs.getBoolean(this, "fake_call_start", false)) {
			Intent intent = new Intent(this, FakeCallService.class);
			startService(intent);
		}
	}
	
	public void setCall(View view) {
		startActivity(new Intent(this, FakeCallSetIncomingTelegramActivity.class));
	}
	
	public void setTiming(View view) {
		startActivity(new Intent(this, FakeCallTimingActivity.class));
	}
	
	public void setRock(View view) {
		startActivity(new Intent(this, FakeCallSetRockActivity.class));
	}
	
	public void setStart(View view) {
		Button btn = (Button)findViewById(R.id.btn_start);
		// Tag "1" means the feature is currently on, so this click turns it off.
		if ("1".equals(btn.getTag())) {
			SharedPrefs.putBoolean(this, "fake_call_start", false);
			// A time of 0 makes updateButtonState treat the feature as off.
			SharedPrefs.setFakeCallTime(this, 0);
			btn.setText("启动虚拟来电");
			btn.setTag("0");
			Intent intent = new Intent(this, FakeCallService.class);
			stopService(intent);
			
			UmengAnalytics.recordEvent(this, AppConstants.fakeCallSection, "fake_call_close_serivce", "");
			
			findViewById(R.id.time_info).setVisibility(View.GONE);
		}
		else {
			SharedPrefs.putBoolean(this, "fake_call_start", true);
			btn.setText("关闭虚拟来电");
			btn.setTag("1");
			Intent intent = new Intent(this, FakeCallService.class);
			startService(intent);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		updateButtonState();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				UmengAnalytics.recordEvent(this, AppConstants.fakeCallSection, "fake_call_close", "");
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy() {
		Intent intent = new Intent(this, FakeCallService.class);
		stopService(intent);
		
		super.onDestroy();
	}
	
	private void updateButtonState() {
		Button btn = (Button)findViewById(R.id.btn_start);
		boolean fakeCallStart = SharedPrefs.getBoolean(this, "fake_call_start", false);
		// Both conditions are needed: the flag alone, with a time of 0, still shows the off state.
		if (fakeCallStart && SharedPrefs.getFakeCallTime(this) > 0) {
			btn.setText("关闭虚拟来电");
			btn.setTag("1");
			
			View timeInfo = findViewById(R.id.time_info);
			timeInfo.setVisibility(View.VISIBLE);
			TextView timeText = (TextView)findViewById(R.id.time_text);
			
			String name = SharedPrefs.getFakeCallName(this);
			long t = SharedPrefs.getFakeCallTime(this);
			// For example, choosing 15 seconds at 10:00:00 stores a time that displays as
			// "10:00:15".
			Date d = new Date(t);
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
			
			timeText.setText("虚拟来电启动信息：" + name + "将在" + format.format(d) + "打电话过来。");
		}
		else {
			btn.setText("启动虚拟来电");
			btn.setTag("0");
			
			findViewById(R.id.time_info).setVisibility(View.GONE);
		}
	}
	
	public void doButton1(View view) {
		Calendar calendar = Calendar.getInstance();
		// Two clocks are used here: the wall-clock time for display, and an elapsed-time delay of
		// 15 × 1000 = 15000 ms for the alarm.
		calendar.add(Calendar.SECOND, 15);
		SharedPrefs.setFakeCallTime(this, calendar.getTime().getTime());
		scheduleFakeCall(this, 15 * 1000);
		
		vibrate();
		Toast.makeText(this, "定时成功，15秒后启动来电", Toast.LENGTH_SHORT).show();
		
		updateButtonState();
	}
	
	public void doButton2(View view) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, 5);
		SharedPrefs.setFakeCallTime(this, calendar.getTime().getTime());
		scheduleFakeCall(this, 5 * 60 * 1000);
		
		vibrate();
		Toast.makeText(this, "定时成功，5分钟后启动来电", Toast.LENGTH_SHORT).show();
		
		updateButtonState();
	}
	
	public void doButton3(View view) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.HOUR_OF_DAY, 1);
		SharedPrefs.setFakeCallTime(this, calendar.getTime().getTime());
		// 60 × 60 × 1000 = 3,600,000 ms, matching the one hour added to the calendar.
		scheduleFakeCall(this, 60 * 60 * 1000);
		
		vibrate();
		Toast.makeText(this, "定时成功，1小时后启动来电", Toast.LENGTH_SHORT).show();
		
		updateButtonState();
	}
	
	/**
	 * Only the flag is cleared and the alarm stays set, but FakeCallBroadcastReceiver ignores the
	 * alarm once the flag is false.
	 */
	public void doCleanButton(View view) {
		boolean fakeCallStart = SharedPrefs.getBoolean(this, "fake_call_start", false);
		if (fakeCallStart) {
			SharedPrefs.putBoolean(this, "fake_call_start", false);
			updateButtonState();
		}
	}
	
	private void vibrate() {
        // If the activity's service lookup returns null, the application context is tried instead;
        // the buzz lasts 100 ms.
        Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vib == null) {
        	vib = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vib.vibrate(100);
	}
	
	/**
	 * Uses the same action and request code 0 every time, and FLAG_CANCEL_CURRENT replaces any
	 * earlier pending intent, so only the latest timer fires. ELAPSED_REALTIME_WAKEUP counts time
	 * since boot, including sleep, and wakes the device.
	 */
	public static void scheduleFakeCall(Context ctx, long interval) {
		AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
	    
		Intent intent = new Intent("cn.com.raltetec.baibaodai.FAKE_CALL");
	    PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	    
	    alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, pendingIntent);
	    
	    // The receiver only starts a call while this flag is true.
	    SharedPrefs.putBoolean(ctx, "fake_call_start", true);
	    UmengAnalytics.recordEvent(ctx, AppConstants.fakeCallSection, "fake_call_open_serivce", "");
	}

}
