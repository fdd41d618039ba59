/*
 * Runs the end of the stick-shaking animation as a chain of messages 0 to 3, each one posting the
 * next after 250 ms. Message 0 stops the animated view and shows the result image, and messages 1
 * and 2 swap in the next two frames. Message 3 stops the vibration and the sound and opens the
 * first result screen.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;

final class YaoqianHandler extends Handler
{
	final YaoqianActivity activity;

    YaoqianHandler(YaoqianActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg)
    {
		// 处理消息
    	if(msg.what==0){  
    		activity.gifView.endFlipping();
    		activity.gifView.setVisibility(View.INVISIBLE);
    		activity.resultImage.setVisibility(View.VISIBLE);
    		activity.handler.sendEmptyMessageDelayed(1, 250);
    	}else if(msg.what==1){
    		activity.resultImage.setImageResource(R.drawable.toss2);
    		activity.handler.sendEmptyMessageDelayed(2, 250);
    	}else if(msg.what==2){
    		activity.resultImage.setImageResource(R.drawable.toss3);
    		activity.handler.sendEmptyMessageDelayed(3, 250);
    	}else if(msg.what==3){
    		activity.vibrator.cancel();
    		activity.mediaPlayer.stop();
    		// The media player is released here, so it must not be used again after message 3.
    		activity.mediaPlayer.release();
    		// 跳到结果页
    		UmengAnalytics.recordEvent(activity, AppConstants.waveSignSection, "wave_sign_use", "");
    		Intent intent = new Intent(activity, YaoqianResult1Activity.class);
    		// When result is null, the result screen starts with no extras; otherwise the result's
    		// fields and the results array go into the bundle.
    		if (activity.result != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString("name", activity.result.name);
                bundle.putString("type", activity.result.phone);
                bundle.putString("qian1", activity.result.email);
                bundle.putString("qian2", activity.result.address);
                bundle.putString("qian3", activity.result.remark);
                bundle.putIntArray("vs", activity.results);
                intent.putExtras(bundle);
            }
    		activity.startActivity(intent);
		}
    }
}
