/*
 * Background service that watches for shakes through ShakeDetector and routes each one by the
 * activity on top. onShake reads the top task's activity and the keyguard state. When shaking is
 * enabled and input is not keyguard-restricted, it broadcasts to the Yaoqian or FakeCall screens
 * or, if the flashlight_shark_state preference is on, starts FlashlightActivity. onStart turns the
 * detector on or off from the "shark" extra, and a screen on/off receiver stays registered for the
 * life of the service.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.net.FileLogger;
import cn.com.raltetec.baibaodai.util.ShakeDetector;
import cn.com.raltetec.baibaodai.util.ShakeListener;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

@SuppressWarnings("deprecation")
public class SharkService extends Service implements ShakeListener {
    
    boolean sharkEnabled = true;
    
    
    //震动传感器
    private ShakeDetector shakeSensor;
    
    /****
     * 监听是否摇一摇
     */
    @Override
    public final void onShake()
    {
        // 判断当前界面是否是摇签界面或者解签
        // 界面，如果是，则发出广播到相应界面。
        
        // 获取最前端的activity
        ActivityManager m = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // getRunningTasks(1) asks for only the top task; its topActivity decides where the shake
        // goes.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = m.getRunningTasks(1);
        ComponentName cn = runningTaskInfos.get(0).topActivity;
        Log.d("top Activity", cn.getClassName());
        
        KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE) ;
        // While input is restricted by the keyguard, shakes are ignored entirely.
        boolean inKeyguardRestrictedInputMode = mKeyguardManager.inKeyguardRestrictedInputMode() ;
        Log.d("key guard", inKeyguardRestrictedInputMode + "");
        
        if (sharkEnabled && !inKeyguardRestrictedInputMode) {
			// Order matters. The three Yaoqian screens are checked by exact class name, then any
			// class whose name contains FakeCall. Only when neither is on top does the flashlight
			// preference apply.
			if (cn.getClassName().equals(
					YaoqianResult1Activity.class.getName())
					|| cn.getClassName()
							.equals(YaoqianActivity.class.getName())
					|| cn.getClassName().equals(
							YaoqianResultActivity.class.getName())) {
				sendBroadcast(new Intent(
						"android.intent.action.YAOQIAN_SHARK_BROADCAST"));
			} else if (cn.getClassName().contains("FakeCall")) {
				sendBroadcast(new Intent(
						"android.intent.action.FAKECALL_SHARK_BROADCAST"));
			} else if (SharedPrefs.getBoolean(SharkService.this,
					"flashlight_shark_state", false)) {
				Intent intent2 = new Intent(SharkService.this,
						FlashlightActivity.class);
				// Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK, since there is
				// no calling activity's task to join.
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent2);
			}
		}
        
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        

        shakeSensor = new ShakeDetector(this,this);
        // The detector starts on creation, before any start intent says whether shaking is wanted.
        shakeSensor.start();

        // TaskManager gets the application context, so it holds a context not tied to this
        // service's lifetime.
        TaskManager.getInstance().setContext(getApplicationContext());
        

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // screenReceiver is a field initializer, so it exists by the time onCreate registers it;
        // onDestroy unregisters the same instance.
        registerReceiver(screenReceiver , intentFilter );
    }
    
    @Override
    public void onDestroy() {
        // Stops the detector before releasing the reference.
        shakeSensor.stop();
        shakeSensor = null;

        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        FileLogger.log("SharkService onStart start");
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getBoolean returns false when the key is absent, so a start intent with extras
                // but no "shark" key stops the detector. An intent without extras leaves the
                // detector as it is.
                boolean shark = bundle.getBoolean("shark");
                if (shark) {

                    FileLogger.log("SharkService sensorGet.register() start");

                    shakeSensor.start();

                    FileLogger.log("SharkService sensorGet.register() end");

                }else {
                    shakeSensor.stop();
                    
                }
            }
        }

        FileLogger.log("SharkService onStart end");
    }
    
    
    private final BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
 
}
