/*
 * Starts a cup throw on click unless the activity's shaking flag shows that one is already
 * running.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class YaoqianClickListener implements View.OnClickListener
{
    final YaoqianActivity activity;

    YaoqianClickListener(final YaoqianActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (!activity.shaking)
        {
            activity.throwCups();
        }
    }
}
