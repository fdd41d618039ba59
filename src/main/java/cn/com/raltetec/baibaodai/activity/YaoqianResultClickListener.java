package cn.com.raltetec.baibaodai.activity;

import android.view.View;

/**
 * Moves on to the next page: poem, fortune, fortune buttons.
 */
final class YaoqianResultClickListener implements View.OnClickListener
{
	final YaoqianResultActivity activity;

	YaoqianResultClickListener(YaoqianResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onClick(View v)
    {
    	// The static helper does all the work.
    	YaoqianResultActivity.showNextPage(activity);
    }
}
