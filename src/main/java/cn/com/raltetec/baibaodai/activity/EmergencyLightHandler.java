package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Blink loop: message 0 turns the light off for offDuration, message 1 turns it on for onDuration.
 * Each schedules the other, so it never stops by itself.
 */
final class EmergencyLightHandler extends Handler {
	final EmergencyLightActivity activity;
	EmergencyLightHandler(EmergencyLightActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) { 
    	if(msg.what==0) {
    		activity.lightOff();
    		this.sendEmptyMessageDelayed(1, activity.offDuration); 
    	}else if(msg.what==1) {
    		activity.lightOn(); 
    		this.sendEmptyMessageDelayed(0, activity.onDuration);
    	}
    }
}
