/*
 * Runs the neon light screen: a five-frame GifView animation, scrolling text read from
 * SharedPrefs, and a blink loop driven by NeonBlinkHandler messages. onResume re-reads the text
 * and starts the loop with a first message after intervalMs. onPause removes all pending messages,
 * so the loop runs only while the screen is in the foreground. Taps on the root layout and the
 * light image go to one shared click listener, and the options-menu key opens a custom popup
 * instead of the system menu. Opening and closing are logged as analytics events.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.ui.component.GifView;
import cn.com.raltetec.baibaodai.ui.component.MenuPopupWindow;
import cn.com.raltetec.baibaodai.ui.component.ScrollTextView;
import cn.com.raltetec.baibaodai.ui.dialog.InputDialog;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class NeonLightActivity extends BaseActivity {
	private Handler handler = new NeonBlinkHandler(this);

	private View anchorView;
	/**
	 * One listener instance serves both the root layout and the light image.
	 */
	private View.OnClickListener clickListener = new NeonLightClickListener(this);

	private GifView gifView;
	ScrollTextView scrollText;

	ImageView lightImage;
	/**
	 * Delay before the first blink message in onResume; onCreate sets both this and duration to
	 * 500.
	 */
	int intervalMs;
	int duration;
	boolean finishAfterMenu;

	final void showMenuPopup() {
		MenuPopupWindow popupWindow = new MenuPopupWindow(NeonLightActivity.this, 2);
		popupWindow
				.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, lightImage.getPaddingRight(), lightImage.getTop() + lightImage.getHeight()
						/ 2 + 10);
		popupWindow.update();
		// Mode buttons in the popup are handled by NeonModeClickListener.
		popupWindow.setOnButtonClickListener(new NeonModeClickListener(this, popupWindow));
	}

	// Shows a dialog for editing the scrolling neon text
	static void showEditTextDialog(NeonLightActivity activity) {
		InputDialog dialog = new InputDialog(activity);
		dialog.setTitleText("显示修改文字");
		// Starts from the saved text, so the user edits the current value.
		dialog.setInputText(SharedPrefs.getNeonText(activity));
		dialog.setPositiveButton("确定", new NeonTextConfirmListener(activity, dialog));
		dialog.setNegativeButton("取消", new NeonTextCancelListener(activity, dialog));
		dialog.show();
	}

	public static void doNothingFirst() {
	}

	public static void doNothingSecond() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_neon_light);

		anchorView = findViewById(R.id.rl_torch_root);
		findViewById(R.id.rootLayout).setOnClickListener(clickListener);

		gifView = (GifView) findViewById(R.id.gv_nenon);
		scrollText = (ScrollTextView) findViewById(R.id.tv_content);

		List frames = new ArrayList();
		frames.add(Integer.valueOf(R.drawable.light_frame_one));
		frames.add(Integer.valueOf(R.drawable.light_frame_two));
		frames.add(Integer.valueOf(R.drawable.light_frame_three));
		frames.add(Integer.valueOf(R.drawable.light_frame_four));
		frames.add(Integer.valueOf(R.drawable.light_frame_five));
		gifView.setFrames(frames);

		intervalMs = 500;
		duration = 500;

		lightImage = (ImageView) findViewById(R.id.button2);
		lightImage.setOnClickListener(clickListener);

		UmengAnalytics.recordEvent(this, AppConstants.flashlightSection, "flashlight_open_neon", "");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		showMenuPopup();
		// Returning true reports the menu key as handled once the popup is shown.
		return true;
	}

	@Override
	public void onDestroy() {
		UmengAnalytics.recordEvent(this, AppConstants.flashlightSection, "flashlight_close_neon", "");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Stops the message loop; onResume starts a new one.
		handler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The text is re-read on every resume, so a changed saved value appears when the screen
		// returns.
		scrollText.setText(SharedPrefs.getNeonText(this));
		handler.sendEmptyMessageDelayed(0, intervalMs);
	}
}
