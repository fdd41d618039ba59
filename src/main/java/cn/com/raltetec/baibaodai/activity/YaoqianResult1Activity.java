/*
 * Runs the cup-throwing step after a draw. The intent supplies the drawn name, the type, three
 * text parts and an int array vs of preset throw values. onFinished calls shake, which vibrates
 * and starts a countdown thread. Handler messages reach handleThrowMessage: what 1 reveals the
 * next value and what 2 opens YaoqianResultActivity. busy and drawCount are shared by both methods
 * and keep the throws to one at a time and at most three.
 */
package cn.com.raltetec.baibaodai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * 摇签结果
 */
public class YaoqianResult1Activity extends Activity implements Callback {

	Vibrator vibrator;

	private SharkBroadcastReceiver sharkReceiver;

	/**
	 * Values for up to three throws, read from the extra vs; indexes 0 to 2 are read, so it needs
	 * at least three entries.
	 */
	int[] results;

	String type;

	String name;

	String qian1;

	String qian2;

	String qian3;
	
	/**
	 * 摇签结果
	 */
	TextView hintText;
	
	TextView stateText;
	
	ImageView stateImage;
	
	/**
	 * Number of throws revealed so far, from 0 to 3; it indexes results and numbers the hint.
	 */
	int drawCount = 0;
	
	/**
	 * Set by shake and cleared only when a what-1 message is handled, so a new throw waits for the
	 * previous reveal.
	 */
	boolean busy = false;
	
	/**
	 * Appended to the drawn name in the name view, and also set on hintText, which stays hidden
	 * until the first throw replaces its text.
	 */
	private String hintMessage = "，接下来，通过掷杯来确定这支签是否灵验。如果连续掷出三次圣杯，才是灵签哦。你可以摇动手机进行掷杯。";

	Handler handler = new YaoqianResult1Handler(this);

	/**
	 * what 1 reveals results[drawCount] and advances the count; what 2 leaves for the final
	 * screen; any other value is ignored.
	 */
	static void handleThrowMessage(YaoqianResult1Activity activity, Message message) {
		if (message.what == 1) {
			activity.busy = false;
			if (activity.drawCount < 3) {
				activity.stateText.setVisibility(View.VISIBLE);
				// 0 shows 笑杯, 1 or 2 shows 圣杯, and any other value shows 阴杯; only 圣杯 sets the
				// button to 掷杯, while the other two set it to 再来一次.
				if (activity.results[activity.drawCount] == 0) {
					((Button) activity.findViewById(R.id.method_button)).setText("再来一次");
					activity.stateImage.setImageResource(R.drawable.xiaobei);
					activity.stateText.setText("笑杯");
					Toast.makeText(activity,
							"您刚掷到笑杯，表示这次求签应该不灵验，请再求一次 ",
							1000).show();
				} else if (activity.results[activity.drawCount] != 1
						&& activity.results[activity.drawCount] != 2) {
					((Button) activity.findViewById(R.id.method_button)).setText("再来一次");
					activity.stateImage.setImageResource(R.drawable.yinbei);
					activity.stateText.setText("阴杯");
					Toast.makeText(activity,
							"您刚掷到阴杯，表示这次求签应该不灵验，请再求一次 ",
							1000).show();
				} else {
					((Button) activity.findViewById(R.id.method_button)).setText("掷杯");
					activity.stateImage.setImageResource(R.drawable.shengbei);
					activity.stateText.setText("圣杯");
				}
				// The count goes up after the reveal, so the hint is 1-based: after the first
				// throw it reads 第1次.
				activity.drawCount++;
				activity.hintText.setVisibility(View.VISIBLE);
				activity.hintText.setText("第" + activity.drawCount + "次郑杯。");
				// 连续三次圣杯后进入结果页
				if (activity.drawCount >= 3
						&& (activity.results[0] == 1 || activity.results[0] == 2)
						&& (activity.results[1] == 1 || activity.results[1] == 2)
						&& (activity.results[2] == 1 || activity.results[2] == 2)) {
					// Sending what 2 through the handler leaves the screen only after this message
					// has been handled.
					Message next = new Message();
					next.what = 2;
					activity.handler.sendMessage(next);
				}
			}
		} else if (message.what == 2) {
			// Waits 500 ms on the handler's thread, then finishes this screen and passes the five
			// strings on to YaoqianResultActivity.
			SystemClock.sleep(500);
			activity.finish();
			Intent intent = new Intent(activity, YaoqianResultActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("name", activity.name);
			bundle.putString("type", activity.type);
			bundle.putString("qian1", activity.qian1);
			bundle.putString("qian2", activity.qian2);
			bundle.putString("qian3", activity.qian3);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

	/**
	 * Starts one throw when none is pending and fewer than three are done. With results {1,3,…}
	 * after two throws, results[1] is 3, so shake returns here. busy then stays true, so every
	 * later call also returns at the first check.
	 */
	final void shake() {
		if (!busy) {
			busy = true;
			if (drawCount < 3) {
				if (drawCount > 0) {
					if (results[drawCount - 1] != 1
							&& results[drawCount - 1] != 2) {
						return;
					}
				}
				if (vibrator != null) {
					// The pattern repeats from index 1 until the vibration is cancelled.
					vibrator.vibrate(new long[] { 100, 500, 100, 1000 }, 1);
				}
				stateText.setVisibility(View.INVISIBLE);
				(new Thread(new YaoqianResult1CountdownRunnable(this))).start();
			}
		}
	}

	@Override
	public final void onFinished() {
		shake();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_yaoqian_result1);
		
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		name = getIntent().getStringExtra("name");
		type = getIntent().getStringExtra("type");
		qian1 = getIntent().getStringExtra("qian1");

		qian2 = getIntent().getStringExtra("qian2");

		qian3 = getIntent().getStringExtra("qian3");

		results = getIntent().getIntArrayExtra("vs");

		hintText = (TextView) this.findViewById(R.id.description_detail);
		hintText.setText(hintMessage);
		hintText.setVisibility(View.GONE);
		stateText = (TextView) this.findViewById(R.id.state_message);
		
		stateImage = (ImageView) this.findViewById(R.id.state_image);

		TextView title = (TextView) this.findViewById(R.id.titlebar_title);

		title.setText("黄大仙求签");

		View moreButton = this.findViewById(R.id.titlebar_more);
		moreButton.setVisibility(View.GONE);

		View backButton = this.findViewById(R.id.titlebar_back);
		backButton.setOnClickListener(new YaoqianResult1BackClickListener(this));

		TextView nameText = (TextView) this.findViewById(R.id.boss_name);
		// Only the part of name before the first ':' is shown here, and name must not be null.
		nameText.setText("你求得" + name.split(":")[0] + hintMessage);
		View actionButton = this.findViewById(R.id.method_button);
		actionButton
				.setOnClickListener(new YaoqianResult1NextClickListener(this));

		boolean sharkState = SharedPrefs.getBoolean(this,
				"flashlight_shark_state", false);
		// Starts the shake service unless the preference is true, with the same test as
		// YaoqianActivity.
		if (!sharkState) {
			Intent service = new Intent(this, SharkService.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("shark", true);
			service.putExtras(bundle);
			this.startService(service);
		}
		sharkReceiver = new SharkBroadcastReceiver(this);
	}

	/**
	 * 销毁
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 暂停
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the registration in onResume, so the receiver is registered only while the
		// screen is in the foreground.
		this.unregisterReceiver(this.sharkReceiver);
	}

	/**
	 * 恢复
	 */
	@Override
	public void onResume() {
		super.onResume();
		IntentFilter s_intentFilter = new IntentFilter();
		s_intentFilter
				.addAction("android.intent.action.YAOQIAN_SHARK_BROADCAST");
		this.registerReceiver(sharkReceiver, s_intentFilter);
	}
}
