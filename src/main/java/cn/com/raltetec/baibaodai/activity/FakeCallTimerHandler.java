/*
 * Call timer for the fake in-call screen. Each message 0 adds one second, shows the count
 * formatted by formatDuration in the time view, and schedules the next tick 1000 ms later through
 * the activity's timerHandler, so one message keeps it ticking every second.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

/** 
 * @Description:通话计时Handler
 */
final class FakeCallTimerHandler extends Handler {
	final FakeCallIngActivity activity;
	FakeCallTimerHandler(FakeCallIngActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
    	if(msg.what==0 ) {
    		activity.elapsedSeconds++;
    		String time = FakeCallIngActivity.formatDuration(activity.elapsedSeconds);
    		TextView timeTextview =  ((TextView)activity.findViewById(R.id.time));
    		timeTextview.setText(time);
    		activity.timerHandler.sendEmptyMessageDelayed(0, 1000);//定时
    		
    	}
	} 
}
