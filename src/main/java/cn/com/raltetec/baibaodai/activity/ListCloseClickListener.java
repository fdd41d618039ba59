/*
 * Close button of the list screen. It records an analytics event under the joke section with an
 * empty value, then finishes the activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.config.AppConstants;

final class ListCloseClickListener implements View.OnClickListener {

    final HappyListActivity activity;

    ListCloseClickListener(HappyListActivity host) {
        this.activity = host;
    }

    @Override
    public final void onClick(View v) {
        UmengAnalytics.recordEvent(activity, AppConstants.jokeSection,
                "joke_sort_close", "");
        activity.finish();
    }
}
