/*
 * Click handler that only finishes the help activity it was created for; the clicked view is not
 * read.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class HelpFinishClickListener implements View.OnClickListener {

    final HelpActivity activity;

    HelpFinishClickListener(HelpActivity host) {
        this.activity = host;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
