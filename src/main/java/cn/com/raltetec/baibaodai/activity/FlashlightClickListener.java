/*
 * Click listener for the flashlight screen. The switch image toggles the torch through
 * cameraController, records an analytics event and updates the background, while the emergency
 * switch opens the mode menu.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;

final class FlashlightClickListener implements OnClickListener {
	final FlashlightActivity activity;
	FlashlightClickListener(FlashlightActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if(v.getId()== R.id.switch_image) {
			if(activity.torchOn) {
				if(activity.cameraController!=null){ //close flashlight
					activity.cameraController.turnOff();
				}
				/** 手电筒开关使用情况统计	BEGIN */			
				UmengAnalytics.recordEvent(activity, AppConstants.flashlightSection, "flashlight_close_switch", "");
				/** 手电筒开关使用情况统计	END */
			}else{ //open flashlight
				if(activity.cameraController!=null){
					activity.cameraController.turnOn();
					// turnOn is called first, and flashAvailable is read only afterwards to decide
					// whether to warn.
					if(!activity.cameraController.flashAvailable)
					{
						Toast.makeText(activity, "您的手机不支持闪光灯手电筒功能", Toast.LENGTH_SHORT).show(); 
					}
				}else{
					// A null controller means there is no camera to drive, so the same unsupported
					// toast is shown.
					Toast.makeText(activity, "您的手机不支持闪光灯手电筒功能", Toast.LENGTH_SHORT).show(); 
				}
				/** 手电筒开关使用情况统计	BEGIN */			
				UmengAnalytics.recordEvent(activity, AppConstants.flashlightSection, "flashlight_open_switch", "");
				/** 手电筒开关使用情况统计	END */
			}
			// torchOn is flipped even when no controller exists or the flash is unavailable, so
			// the flag and background follow the click rather than the hardware state.
			activity.torchOn = !activity.torchOn;
			activity.switchImageAlt.setBackgroundResource(activity.torchOn ? R.drawable.flashlight_bg_enabled : R.drawable.flashlight_bg_disabled);
		}else if(v.getId()==R.id.emergency_switch) {
			// The menu button keeps the closed image while the menu is open; FlashlightHandler
			// restores it once the popup is dismissed.
			activity.menuButton.setImageResource(R.drawable.light_switch_close);
			activity.showMenuPopup(); //弹出菜单
		}
	}
}
