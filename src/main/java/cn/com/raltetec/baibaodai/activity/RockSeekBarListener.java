/*
 * Seek bar listener for the shake setting: as the bar moves it turns progress into seconds and
 * shows the value with an S suffix. Start and stop of tracking do nothing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

final class RockSeekBarListener implements OnSeekBarChangeListener
    {
	final FakeCallSetRockActivity activity;
	RockSeekBarListener(FakeCallSetRockActivity activity) {
		this.activity = activity;
	}
	
        /** 
         * 触发操作，拖动 
         */  
        @Override
		public final void onProgressChanged(SeekBar seekBar, int progress,
                boolean fromUser)
        {  
            // Integer math multiplies before dividing, so with maxGapSeconds 30 and progress 50
            // the gap is 30*50/100 = 15; progress 100 gives the full maxGapSeconds.
            activity.rockGapSeconds = activity.maxGapSeconds*progress/100;
            activity.rockValueText.setText(activity.rockGapSeconds + "S");
        }  

        /** 
         * 表示进度条刚开始拖动，开始拖动时候触发的操作 
         */  
        @Override
		public final void onStartTrackingTouch(SeekBar seekBar)
        { 
        }  

        /** 
         * 停止拖动时候 
         */  
        @Override
		public final void onStopTrackingTouch(SeekBar seekBar)
        { 
        }  
    };
