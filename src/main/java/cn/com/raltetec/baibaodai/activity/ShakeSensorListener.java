/*
 * Accelerometer listener that detects shakes for the fake call service, keeping all its state on
 * the service. Readings are sampled at most once per 100 ms. Each sample sums the absolute change
 * on the three axes since the last kept reading, stores it in lastDelta and adds it to lastSpeed.
 * A delta above 20 counts as a shake: the next allowed shake time and a delayed message for the
 * set interval are scheduled, then refreshShakeTime and onShake run.
 */
package cn.com.raltetec.baibaodai.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

/** 
 * @Description: 摇一摇监听
 */
final class ShakeSensorListener implements SensorEventListener {
	final FakeCallService service;
	ShakeSensorListener(FakeCallService service) {
		this.service = service;
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {}
	@Override
	public void onSensorChanged(SensorEvent e) {
		//传感器信息改变时执行该方法   
        if(e.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            float x = e.values[0]; //x轴方向的重力加速度，向右为正   
            float y = e.values[1]; //y轴方向的重力加速度，向前为正   
            float z = e.values[2]; //z轴方向的重力加速度，向上为正   
            service.currentTime = System.currentTimeMillis();   
              
            //每100毫秒检测一次 
            if (service.currentTime - service.lastUpdateTime > 100) {   
                  
                //与上一次各方向加速度差值之和
                if(service.lastX!=0||service.lastY!=0||service.lastZ!=0){
                	// Skipped while the last reading is all zero. The first sample then keeps the
                	// previous lastDelta instead of measuring from zero.
                	service.lastDelta = 
                    Math.abs(x-service.lastX) + Math.abs(y-service.lastY) + Math.abs(z-service.lastZ);
                }
                service.lastSpeed += service.lastDelta; //累计摇晃量
                
                //摇晃力度阈值，数值大，灵敏度小
                if(service.lastDelta > 20){ 
                    // The stored interval is scaled by 1000 to milliseconds, so 5 adds 5000 ms to
                    // the current time.
                    long interval = SharedPrefs.getShakeInterval(service)*1000; //防止在指定时间内多次执行摇一摇事件          
                    SharedPrefs.setNextShakeTime(service, interval + service.currentTime);
                    service.handler.sendEmptyMessageDelayed(0, SharedPrefs.getShakeInterval(service)*1000);
                    service.refreshShakeTime();
                    service.onShake();
                }
                // A reading is saved only for samples that pass the 100 ms check.
                service.lastX = x;
                service.lastY = y; 
                service.lastZ = z;
                service.lastUpdateTime = service.currentTime;
            }
        }  
	}
}
