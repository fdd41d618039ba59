package cn.com.raltetec.baibaodai.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class APNChangeReceiver extends BroadcastReceiver {
    
    /**
     * Every broadcast is accepted and ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
