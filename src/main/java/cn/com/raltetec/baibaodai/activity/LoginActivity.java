/*
 * Shows the login layout and sends an empty message 0 to LoginLaunchHandler one second after
 * creation; onStop finishes the activity, so it is dropped once another screen covers it.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.com.raltetec.baibaodai.R;

public class LoginActivity extends BaseActivity {
	private Handler handler = new LoginLaunchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);

		handler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		finish();
	}
}
