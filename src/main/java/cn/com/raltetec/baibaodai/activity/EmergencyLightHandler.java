package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Blink loop: message 0 turns the light off for interval, message 1 turns it on for savedInterval.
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
    		activity.showOffIcon();
    		this.sendEmptyMessageDelayed(1, activity.interval); 
    	}else if(msg.what==1) {
    		activity.showOnIcon(); 
    		this.sendEmptyMessageDelayed(0, activity.savedInterval);
    	}
    }
}
