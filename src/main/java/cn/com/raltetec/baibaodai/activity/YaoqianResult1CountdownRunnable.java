/*
 * Sleeps for one second, so it belongs off the main thread. It then cancels any vibration and
 * sends message 1 to the activity's handler.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Message;
import android.os.SystemClock;

final class YaoqianResult1CountdownRunnable implements Runnable
{
	final YaoqianResult1Activity activity;
	
	YaoqianResult1CountdownRunnable(YaoqianResult1Activity activity)
	{
		this.activity = activity;
	}

	@Override
    public void run()
	{
        SystemClock.sleep(1000);

        if(activity.vibrator != null){
        	activity.vibrator.cancel();
        }
        
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
