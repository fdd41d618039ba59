/*
 * Handler for the fake call service: any message, such as the delayed one sent after a shake,
 * calls onShakeIntervalEnd on the service.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

/** 
 * @Description: 摇一摇间隔到时后的处理
 */
final class FakeCallServiceHandler extends Handler{

	final FakeCallService service;
	FakeCallServiceHandler(FakeCallService service) {
		this.service = service;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		service.onShakeIntervalEnd();
	}
}
