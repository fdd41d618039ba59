/*
 * Starts another shake on the result screen when the button this listener is attached to is
 * clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class YaoqianResult1BackClickListener implements View.OnClickListener
{
	final YaoqianResult1Activity activity;

	YaoqianResult1BackClickListener(YaoqianResult1Activity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onClick(View v)
    {
		activity.shake();
    }
}
