/*
 * Edits the flashlight settings: a choice between two luminance radio buttons, plus a text field.
 * Both are loaded from shared preferences in onCreate, and the save and back buttons are handled
 * by a separate click listener.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * The Class the 闪光灯设置.
 */
public class FlashlightSettingActivity extends BaseActivity {

	/** The edit. */
	EditText editText;
	
	/** The luminance1. */
	RadioButton firstRadio;
	
	/** The luminance2. */
	RadioButton secondRadio;

	/** OnClickListener. */
	private View.OnClickListener clickListener = new FlashlightSettingClickListener(this);

	/** OnCheckedChangeListener. */
	private CompoundButton.OnCheckedChangeListener checkedListener = new FlashlightSettingCheckListener(
			this);

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashlight_setting);

		editText = (EditText) findViewById(R.id.feedback_content);

		firstRadio = (RadioButton) findViewById(R.id.luminance1);
		secondRadio = (RadioButton) findViewById(R.id.luminance2);
		// Listeners are attached before the stored choice is applied below, so the setChecked call
		// there already reaches checkedListener during onCreate.
		firstRadio.setOnCheckedChangeListener(checkedListener);
		secondRadio.setOnCheckedChangeListener(checkedListener);

		findViewById(R.id.btn_save).setOnClickListener(clickListener);
		findViewById(R.id.backbtn).setOnClickListener(clickListener);

		// 获取第一选择或者第二选择单选框
		int lumin = SharedPrefs.getFlashLuminance(this);
		// A stored luminance of exactly 200 selects the first button. Any other value selects the
		// second.
		if (lumin == 200) {
			firstRadio.setChecked(true);
		} else {
			secondRadio.setChecked(true);
		}

		String flashlightText = SharedPrefs.getFlashlightText(FlashlightSettingActivity.this);
		editText.setText(flashlightText);
	}

}
