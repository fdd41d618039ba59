/*
 * Handler that resets the menu button to its open-switch image on any message;
 * FlashlightDismissListener sends one when the mode menu closes.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.R;

final class FlashlightHandler extends Handler {
	final FlashlightActivity activity;
	FlashlightHandler(FlashlightActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.menuButton.setImageResource(R.drawable.light_switch_open); //还原“切换到其他状态”按钮
	}
}
