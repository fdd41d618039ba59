/*
 * Shakes again unless the last draw's result was 0 or 3, in which case the screen closes.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class YaoqianResult1NextClickListener implements View.OnClickListener
{
	final YaoqianResult1Activity activity;

    YaoqianResult1NextClickListener(YaoqianResult1Activity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onClick(View v)
    {
		// With drawCount at 0 nothing has been drawn yet, so it shakes and never reads
		// results[-1].
		if(activity.drawCount == 0 || !(activity.results[activity.drawCount - 1] == 0 || activity.results[activity.drawCount - 1] == 3)){
			activity.shake();
		}else{
			activity.finish();
		}
    }
}
