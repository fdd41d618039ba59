/*
 * On BOOT_COMPLETED, restarts the background services the user enabled. It starts SharkService
 * with a "shark" extra of true when flashlight_shark_state is set, and DeskPetService when
 * desk-pet boot start is on. The two checks are independent, so either service, both or neither
 * may start.
 */
package cn.com.raltetec.baibaodai.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.raltetec.baibaodai.activity.DeskPetService;
import cn.com.raltetec.baibaodai.activity.SharkService;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.net.FileLogger;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

public class BootBroadcastReceiver extends BroadcastReceiver {  
    
    @Override  
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction(); 
        if (action.equals("android.intent.action.BOOT_COMPLETED")) {
        	FileLogger.log("开机自启动服务");
        	
        	// 开机自动启动手电筒检测服务
        	if (SharedPrefs.getBoolean(context, "flashlight_shark_state", false)) {
        		Intent shakeService = new Intent(context, SharkService.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("shark", true);
                shakeService.putExtras(bundle);
                context.startService(shakeService);
        	}
        	
            // 如果设置了开机自启动桌面宠物
            if (SharedPrefs.isDeskPetBootEnabled(context)) {
            	// The context is handed to TaskManager before DeskPetService is started.
            	TaskManager.getInstance().setContext(context);
                Intent service = new Intent(context, DeskPetService.class);
                context.startService(service);
            }
        }
    }
}
