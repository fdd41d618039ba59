/*
 * Forwards every message from the result screen's handler to
 * YaoqianResult1Activity.handleThrowMessage together with the owning activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

final class YaoqianResult1Handler extends Handler
{
	final YaoqianResult1Activity activity;

    YaoqianResult1Handler(YaoqianResult1Activity activity)
	{
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg)
    {
        YaoqianResult1Activity.handleThrowMessage(activity, msg);
    }
}
