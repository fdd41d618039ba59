/*
 * Click handler that only finishes the help-about activity it was built with; the clicked view is
 * ignored.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class HelpAboutFinishClickListener implements View.OnClickListener {

    final HelpAboutActivity activity;

    HelpAboutFinishClickListener(HelpAboutActivity host) {
        this.activity = host;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
