/*
 * Click listener for the light settings screen: back finishes without saving, save stores the
 * settings and then finishes, and other views are ignored.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.raltetec.baibaodai.R;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class FlashlightSettingClickListener implements OnClickListener {
	final FlashlightSettingActivity activity;
	FlashlightSettingClickListener(FlashlightSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if(v.getId()!=R.id.backbtn) {
			if(v.getId()!=R.id.btn_save) {
				return;
			}
			//保存设置
			if(activity.firstRadio.isChecked()) {
				// The first radio maps to 200 and any other state to 500, saved under
				// emergency_light_time.
				SharedPrefs.putInt(activity, "emergency_light_time", 200);
			}else{
				SharedPrefs.putInt(activity, "emergency_light_time", 500);
			}
			String text = activity.editText.getText().toString(); 
			// An empty text field stores a fixed default message instead of an empty string.
			if(text.equals("")){
				SharedPrefs.putString(activity, "neon_light_text", "感谢使用天天!");
			}else{
				SharedPrefs.putString(activity, "neon_light_text", text);
			}
		}
		activity.finish();
	}
}
