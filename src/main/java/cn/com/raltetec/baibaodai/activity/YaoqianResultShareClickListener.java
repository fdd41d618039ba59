package cn.com.raltetec.baibaodai.activity;

import android.view.View;

/**
 * Shows the fortune view.
 */
final class YaoqianResultShareClickListener implements View.OnClickListener
{
	final YaoqianResultActivity activity;

	YaoqianResultShareClickListener(YaoqianResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onClick(View v)
    {
    	// The static helper does all the work.
    	YaoqianResultActivity.showFortuneView(activity);
    }
}
