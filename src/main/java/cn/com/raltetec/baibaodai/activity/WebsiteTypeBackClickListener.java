/*
 * Closes the website category screen when the view with id back is clicked; clicks from any other
 * view do nothing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.R;

final class WebsiteTypeBackClickListener implements View.OnClickListener
{
    final WebsiteTypeActivity activity;

    WebsiteTypeBackClickListener(final WebsiteTypeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        switch (view.getId())
        {
        case R.id.back:
            activity.finish();
            break;
        default:
            break;
        }
    }
}
