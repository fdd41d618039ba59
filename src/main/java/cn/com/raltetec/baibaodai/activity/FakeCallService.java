/*
 * Runs while the fake call is switched on and listens to the accelerometer at the fastest rate
 * through a ShakeSensorListener built with this service. The package-private fields hold the
 * previous sample, timestamps and derived values, and resetState zeroes them. onShake gives a 100
 * ms vibration, and onShakeIntervalEnd sends the FAKE_CALL broadcast. FakeCallServiceHandler is
 * also built with this service.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

public class FakeCallService extends Service {
	
	private SensorManager sensorManager;
	private SensorEventListener sensorListener = new ShakeSensorListener(this);

	Handler handler = new FakeCallServiceHandler(this);
	
	/**
	 * Copied into lastShakeTime by refreshShakeTime; resetState leaves it as it is.
	 */
	long currentTime;
	long lastShakeTime;
	long lastUpdateTime;
	float lastX;
	float lastY;
	float lastZ;
	float lastDelta;
	float lastSpeed;

	static void triggerFakeCall(FakeCallService service) {
		// FakeCallBroadcastReceiver acts on this only while "fake_call_start" is true.
		service.sendBroadcast(new Intent("cn.com.raltetec.baibaodai.FAKE_CALL"));
	}

	static void vibrate(FakeCallService service) {
		Vibrator vib = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);
		if (vib == null) {
			vib = (Vibrator) service.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
		}
		vib.vibrate(100);
	}

	/** Keeps the time of the shake that started the current wait. */
	final void refreshShakeTime() {
		lastShakeTime = currentTime;
	}

	/** A short vibration tells the user the shake was felt; the call follows after the wait. */
	final void onShake() {
		vibrate(this);
	}

	/** The wait after a shake is over: the call comes. */
	final void onShakeIntervalEnd() {
		triggerFakeCall(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	/**
	 * Zeroes every tracking field except currentTime.
	 */
	public final void resetState() {
		lastUpdateTime = 0;
		lastShakeTime = 0;
		lastX = 0.0f;
		lastY = 0.0f;
		lastZ = 0.0f;
		lastDelta = 0.0f;
		lastSpeed = 0.0f;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		// Paired with unregisterListener in onDestroy; without that call the sensor would keep
		// sending events after the service stops.
		sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
	}
	
	@Override
	public void onDestroy() {
		sensorManager.unregisterListener(sensorListener);

		super.onDestroy();
	}
	
}
