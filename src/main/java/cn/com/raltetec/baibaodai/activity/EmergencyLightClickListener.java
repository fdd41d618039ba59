/*
 * Click listener for the emergency light screen: a click on the alert button swaps the menu button
 * to its closed-switch image and opens the activity's menu. Other views are ignored.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.raltetec.baibaodai.R;

final class EmergencyLightClickListener implements OnClickListener {
	final EmergencyLightActivity activity;
	EmergencyLightClickListener(EmergencyLightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(v.getId()==R.id.btn_alert) {
			activity.menuButton.setImageResource(R.drawable.light_switch_close);
			activity.showMenu(); //弹出菜单
		}
	}
}
