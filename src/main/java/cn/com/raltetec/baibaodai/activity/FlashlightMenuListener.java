package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.MenuPopupWindow;

/**
 * Menu choice handler. A mode item starts that screen and marks this one to finish; the flashlight's
 * own item opens its settings and keeps this screen.
 */
final class FlashlightMenuListener implements OnClickListener {
	final FlashlightActivity activity;
	private final MenuPopupWindow dialog;
	
	FlashlightMenuListener(FlashlightActivity activity, MenuPopupWindow dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finishAfterMenu = false; //默认不关闭当前页面
		if(v.getId()==R.id.btn_flashlight) //打开设置
		{
			activity.startActivity(new Intent(activity, FlashlightSettingActivity.class));
		}
		if(v.getId()==R.id.btn_emergencylight) //切换到声光灯模式
		{
			activity.finishAfterMenu = true; //切换后关闭当前页面
			Intent intent=new Intent(activity, EmergencyLightActivity.class); 
			activity.startActivity(intent);
		}	 
		if(v.getId()==R.id.btn_neonlight) //切换到闪烁屏模式
		{
			activity.finishAfterMenu = true; //切换后关闭当前页面
			Intent intent=new Intent(activity, NeonLightActivity.class); 
			activity.startActivity(intent);
		}	 	 
		v.postDelayed(new FlashlightDismissTask(this, dialog), 100);
	}
}
