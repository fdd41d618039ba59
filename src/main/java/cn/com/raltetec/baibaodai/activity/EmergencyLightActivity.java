/*
 * Full-brightness warning-light screen whose image swaps between the siren_on and siren_off
 * drawables through showOnIcon and showOffIcon. Timing is handled by EmergencyLightHandler:
 * onResume reloads the interval from SharedPrefs and posts the first delayed message, and onPause
 * removes every pending one. Both the on-screen menu button and the hardware menu key open a
 * MenuPopupWindow whose buttons go to EmergencyLightMenuListener. Opening and closing the screen
 * are logged as analytics events.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.ui.component.MenuPopupWindow;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

public class EmergencyLightActivity extends BaseActivity {

	ImageView menuButton;
	private View anchorView;
	private ImageView lightView;

	boolean lightOn;
	int interval;
	/**
	 * Both this and interval are reloaded from SharedPrefs on every resume.
	 */
	int savedInterval;
	boolean finishAfterMenu;
	
	private Handler handler = new EmergencyLightHandler(this);

	private View.OnClickListener clickListener = new EmergencyLightClickListener(this);

	final void showMenu() {
		MenuPopupWindow menu = new MenuPopupWindow(this, 1);
		// The popup is anchored top-right. Its x offset is the button's right padding and its y is
		// the button's vertical middle plus 10 px; for example, a button with top 20 and height 60
		// gives 20 + 30 + 10 = 60.
		menu.showAtLocation(anchorView, Gravity.TOP | Gravity.RIGHT, menuButton.getPaddingRight(), menuButton.getTop() + menuButton.getHeight() / 2 + 10);
		menu.update();

		menu.setOnButtonClickListener(new EmergencyLightMenuListener(this, menu));
	}

	public final void showOffIcon() {
		lightView.setBackgroundResource(R.drawable.siren_off);
	}

	public final void showOnIcon() {
		lightView.setBackgroundResource(R.drawable.siren_on);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 1.0 is the maximum brightness, and it applies only while this window is shown.
		lp.screenBrightness = 1.0f;
		getWindow().setAttributes(lp);

		setContentView(R.layout.emergency_light_layout);
		anchorView = findViewById(R.id.parent);
		menuButton = (ImageView) findViewById(R.id.btn_alert);
		menuButton.setOnClickListener(clickListener);

		lightView = (ImageView) findViewById(R.id.light);
		
		UmengAnalytics.recordEvent(this, AppConstants.flashlightSection, "flashlight_open_emergency", "");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// The hardware menu key opens the same popup instead of an options menu; returning true
		// reports it as handled.
		showMenu();
		return true;
	}

	@Override
	public void onDestroy() {
		UmengAnalytics.recordEvent(this, AppConstants.flashlightSection, "flashlight_close_emergency", "");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Stops the blink loop; onResume starts a new one.
		handler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		interval = savedInterval = SharedPrefs.getFlashInterval(this);
		// The blink loop starts after one full interval.
		handler.sendEmptyMessageDelayed(0, interval);
	}

}
