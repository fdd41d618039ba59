/*
 * Turns the service's sharkEnabled flag on when the screen turns on and off when it turns off,
 * logging each change. Other actions leave it unchanged.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class ScreenStateReceiver extends BroadcastReceiver {

    ScreenStateReceiver(SharkService service) {
        this.service = service;
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the constant side means a null action simply matches neither branch.
        if ("android.intent.action.SCREEN_ON".equals(action)) {
            service.sharkEnabled = true;
            Log.d("\u5C4F\u5E55", "\u5C4F\u5E55\u5F00\u542F");
        } else
        if ("android.intent.action.SCREEN_OFF".equals(action)) {
            service.sharkEnabled = false;
            Log.d("\u5C4F\u5E55", "\u5C4F\u5E55\u5173\u95ED");
        }
    }

    final SharkService service;
}
