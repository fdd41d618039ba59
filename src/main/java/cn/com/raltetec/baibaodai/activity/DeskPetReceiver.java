/*
 * Broadcast receiver for the desk pet service that maps action strings to changes on the service's
 * views. It shows or hides the frequent-app panel, swapping the pet icon to match, and it updates
 * or hides the notice popup. A "new_message" broadcast first closes the panel by broadcasting
 * "close_frequent_layout", creates the popup lazily, shows it with the text, then resends the same
 * intent as "show_notice_layout". An "update_poll_state" broadcast can start polling with the
 * service as listener.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.image.RefreshScheduler;
import cn.com.raltetec.baibaodai.ui.component.deskpet.FrequentAppPanel;
import cn.com.raltetec.baibaodai.ui.component.deskpet.NoticePopup;

/**
 * Description:   处理广播事件receiver
 */
final class DeskPetReceiver extends BroadcastReceiver{
	final DeskPetService service;
	DeskPetReceiver(DeskPetService service) {
		this.service = service;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("show_frequent_layout".equals(action)) {
			service.petView.setImageResource(R.drawable.my_floatwindow_card);
			service.frequentPanel.show();
		} else if ("close_frequent_layout".equals(action)) {
			service.petView.setImageResource(R.drawable.my_floatwindow);
			service.frequentPanel.hide();
		} else if ("show_notice_layout".equals(action)) {
			service.noticePopup.update();
		} else if ("close_notice_layout".equals(action)) {
			service.noticePopup.hide();
		}else if("new_message".equals(action)){ //显示消息通知
			if(FrequentAppPanel.isShowing){//如果常用应用面板显示
				service.sendBroadcast(new Intent("close_frequent_layout"));//隐藏常用应用面板
			}
			if(service.noticePopup==null){ //如果未通知popup
				service.noticePopup = new NoticePopup(service); //创建popup
			}
			// Nothing is shown while a popup is already up or the content extra is null or empty,
			// though the popup object is created by then.
			if(NoticePopup.isShowing||intent.getStringExtra("content")==null||intent.getStringExtra("content").equals("")){
				return;
			}
			service.noticePopup.show(); //显示popup
			service.noticePopup.setText(intent.getStringExtra("content")); //设置文本
			intent.setAction("show_notice_layout"); //定义intent对象，动作为显示popup
			service.sendBroadcast(intent); //发送广播
		}else if("update_poll_state".equals(action)){ //如果为更新轮询状态
			// Only a true state starts polling; a false or missing state does nothing here, so
			// this receiver never stops polling.
			if(intent.getBooleanExtra("state", false)){ //如果为开启轮询
				RefreshScheduler.listener = service; 
				RefreshScheduler.start(); //开启轮询
			}
		}
	}
}
