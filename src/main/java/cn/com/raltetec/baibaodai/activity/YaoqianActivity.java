/*
 * Runs the shake-to-draw screen. onFinished starts a throw through throwCups unless one is
 * running. throwCups vibrates, animates the frame view and plays a sound, and posts message 0 to
 * handler after three seconds. It also dispatches a draw request whose ContactInfo onResult keeps,
 * and fills results with three values. The shake service runs from onCreate to onDestroy unless
 * the flashlight_shark_state preference is true, and sharkReceiver is registered only between
 * onResume and onPause.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.ContactInfo;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.ui.component.GifView;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 摇签
 */
public class YaoqianActivity extends BaseActivity implements Callback {

	Vibrator vibrator;

	private SharkBroadcastReceiver sharkReceiver;

	private Button actionButton;

	GifView gifView;

	/**
	 * True from the start of throwCups until onResume clears it; while set, onFinished starts
	 * nothing and Back is not handled.
	 */
	boolean shaking;

	MediaPlayer mediaPlayer;

	private int shakeCount = 0;

	int[] results;

	ContactInfo result = null;

	private OnClickListener clickListener = new YaoqianClickListener(this);

	Handler handler = new YaoqianHandler(this);

	ImageView resultImage;

	final void throwCups() {
		shaking = true;
		// The pattern repeats from index 2, so the 100 ms pause and 1000 ms buzz keep cycling
		// until the vibration is cancelled.
		vibrator.vibrate(new long[] { 100, 500, 100, 1000 }, 2);
		gifView.beginFlipping();
		handler.sendEmptyMessageDelayed(0, 3000);

		try {
			mediaPlayer = MediaPlayer.create(this, R.raw.shaiqian);
			mediaPlayer.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		TaskManager.getInstance().setContext(this);

		// The shared TaskManager runs the request with this activity as callback, so the answer
		// arrives in onResult; extra is a random number from 0 to 99.
		Request request = new Request(AppConstants.yaoqianRequest, this);
		Random random = new Random();
		request.extra = random.nextInt(100);
		TaskManager.getInstance().dispatch(request);

		results = new int[3];
		// shakeCount counts throws in a row whose values were not all 1 or 2. A random set is all
		// good with chance (2/4)^3 = 1/8, and such a set resets the count. For example, {0,1,3}
		// and then {2,3,1} raise it to 2, so the next call skips the draw, returns {1,1,1} and
		// resets it to 0.
		if (shakeCount != 2) {
			shakeCount++;
			for (int i = 0; i < 3; i++) {
				int value = new Random().nextInt(4);
				results[i] = value;
			}
			if (results[0] == 1 || results[0] == 2) {
				if (results[1] == 1 || results[1] == 2) {
					if (results[2] == 1 || results[2] == 2) {
						shakeCount = 0;
					}
				}
			}
			return;
		}
		shakeCount = 0;
		results[0] = 1;
		results[1] = 1;
		results[2] = 1;
	}

	@Override
	public final void onFinished() {
		if (!shaking) {
			throwCups();
		}
	}

	@Override
	public final void onResult(Request request) {
		// Only a yaoqian request with result 1 stores its payload, so result stays null until one
		// succeeds.
		if (request.type == AppConstants.yaoqianRequest) {
			switch (request.result) {
			case 1:
				result = (ContactInfo) request.payload;
				return;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yaoqian);

		actionButton = (Button) this.findViewById(R.id.method_button);
		actionButton.setOnClickListener(clickListener);
		resultImage = (ImageView) findViewById(R.id.resultImage);
		gifView = (GifView) findViewById(R.id.gifView1);
		List file = new ArrayList();
		file.add(R.drawable.qasuccen1);
		file.add(R.drawable.qasuccen2);
		file.add(R.drawable.qasuccen3);
		file.add(R.drawable.qasuccen4);
		gifView.setFrames(file);
		gifView.endFlipping();
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// 开启摇一摇服务
		boolean sharkState = SharedPrefs.getBoolean(this,
				"flashlight_shark_state", false);
		// onDestroy stops the service under the same test, so start and stop match while the
		// preference does not change in between.
		if (!sharkState) {
			Intent service = new Intent(this, SharkService.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("shark", true);
			service.putExtras(bundle);
			this.startService(service);
		}
		// Created here but registered in onResume and unregistered in onPause; those two must stay
		// paired, because unregistering a receiver that is not registered throws
		// IllegalArgumentException.
		sharkReceiver = new SharkBroadcastReceiver(this);

		UmengAnalytics.recordEvent(this, AppConstants.waveSignSection, "wave_sign_open", "");
	}

	@Override
	public void onDestroy() {
		UmengAnalytics.recordEvent(this, AppConstants.waveSignSection, "wave_sign_close", "");
		boolean sharkState = SharedPrefs.getBoolean(this,
				"flashlight_shark_state", false);
		if (!sharkState) {
			Intent service = new Intent(this, SharkService.class);
			YaoqianActivity.this.stopService(service);
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int action = event.getKeyCode();
		if (action == KeyEvent.KEYCODE_BACK) {
			// Returning false without calling super skips the default Back handling while a throw
			// is running.
			if (shaking) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.unregisterReceiver(this.sharkReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume puts the screen back to idle: the result image is hidden, the animation is
		// shown and shaking is cleared, so a shake can start a new throw.
		resultImage.setImageResource(R.drawable.qasuccen_button);
		resultImage.setVisibility(View.INVISIBLE);
		gifView.setVisibility(View.VISIBLE);
		shaking = false;
		IntentFilter s_intentFilter = new IntentFilter();
		s_intentFilter
				.addAction("android.intent.action.YAOQIAN_SHARK_BROADCAST");
		this.registerReceiver(sharkReceiver, s_intentFilter);
	}
}
