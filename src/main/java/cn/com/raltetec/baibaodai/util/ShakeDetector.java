/*
 * Turns accelerometer samples into shake events for a ShakeListener. start registers at the
 * fastest rate, and each sample arriving more than 100 ms after the last is turned into a speed
 * from the change in the x+y+z sum. A speed above 2000 fires onShake at most once per second. stop
 * unregisters and resets all tracking state.
 */
package cn.com.raltetec.baibaodai.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public final class ShakeDetector implements SensorEventListener {

	private SensorManager sensorManager;
	private Context context;
	private boolean registered = false;
	private ShakeListener listener;

	public int shakeWindow = 500;
	private float lastX = -1.0f, lastY = -1.0f, lastZ = -1.0f;
	private long lastTriggerTime;
	private long lastSampleTime;
	private int shakeCount = 0;

	private long lastMotionTime;

	public ShakeDetector(Context c, ShakeListener l) {
		context = c;
		listener = l;
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
	}

	public final void start() {
		if (!registered) {
			registered = true;
			sensorManager.registerListener(this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_FASTEST);
		}
	}

	public final void stop() {
		if (registered) {
			registered = false;
			sensorManager.unregisterListener(this);

			lastX = lastY = lastZ = -1.0f;
			lastSampleTime = 0;
			shakeCount = 0;
			lastTriggerTime = 0;
			lastMotionTime = 0;
		}
	}

	// to satisfy SensorEventListener
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;

		long now = System.currentTimeMillis();

		// Going more than 500 ms without strong motion clears the count.
		if (now - lastMotionTime > 500) {
			shakeCount = 0;
		}

		if ((now - lastSampleTime) <= 100)
			return;

		// E.g. a sum change of 45 over 200 ms gives 45 / 200 * 10000 = 2250, above the threshold.
		// On the first sample lastSampleTime is 0, so elapsed is huge and the speed is near zero.
		long elapsed = now - lastSampleTime;

		lastSampleTime = now;
		float speed = Math.abs(values[0] + values[1] + values[2] - lastX
				- lastY - lastZ)
				/ elapsed * 10000;

		lastX = values[0];
		lastY = values[1];
		lastZ = values[2];

		if (speed > 2000) {
			shakeCount++;

			if (shakeCount > 0 && now - lastTriggerTime > 1000) {
				lastTriggerTime = now;
				shakeCount = 0;

				if (listener != null) {
					listener.onShake();
				}
				Log.i(Float.toString(speed), Long.toString(elapsed) + "sc");
			}

			lastMotionTime = now;
		}
	}
}
