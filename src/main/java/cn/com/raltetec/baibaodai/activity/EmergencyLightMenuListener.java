/*
 * Handles clicks in the emergency light's popup menu. Picking flashlight or neon light starts that
 * activity and sets finishAfterMenu. Any click restores the open-switch image. A DismissDialogTask
 * posted 100 ms later closes the menu and finishes this activity when a mode was picked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.MenuPopupWindow;

final class EmergencyLightMenuListener implements OnClickListener {
	final EmergencyLightActivity activity;
	private final MenuPopupWindow dialog;
	
	EmergencyLightMenuListener(EmergencyLightActivity activity, MenuPopupWindow dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// The flag is reset on every click, so any other item leaves the activity running after
		// the dismiss.
		activity.finishAfterMenu = false; 
		activity.menuButton.setImageResource(R.drawable.light_switch_open);
		if(v.getId()==R.id.btn_flashlight) //切换到手电模式
		{
			activity.finishAfterMenu = true; //不再执行声光灯
			Intent intent=new Intent(activity, FlashlightActivity.class); 
			activity.startActivity(intent);
		}	 
		if(v.getId()==R.id.btn_neonlight) //切换到闪烁屏模式
		{
			activity.finishAfterMenu = true; //不再执行声光灯
			Intent intent=new Intent(activity, NeonLightActivity.class); 
			activity.startActivity(intent);
		}	 	 
		v.postDelayed(new DismissDialogTask(this, dialog), 100);
	}
}
