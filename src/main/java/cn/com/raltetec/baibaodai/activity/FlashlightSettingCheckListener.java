/*
 * Makes the two luminance radio buttons exclusive: checking one unchecks the other, and unchecking
 * does nothing, so the setChecked(false) call made here re-enters this listener without effect.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import cn.com.raltetec.baibaodai.R;

final class FlashlightSettingCheckListener implements OnCheckedChangeListener {
	final FlashlightSettingActivity activity;
	FlashlightSettingCheckListener(FlashlightSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			if(buttonView.getId()==R.id.luminance1){
				activity.secondRadio.setChecked(false);
			}
			if(buttonView.getId()==R.id.luminance2){
				activity.firstRadio.setChecked(false);
			}
		}
	}
}
