/*
 * Closes the Weibo share screen by finishing SinaWeiboShareActivity when clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class ShareCloseListener implements android.view.View.OnClickListener {

    ShareCloseListener(SinaWeiboShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    private final SinaWeiboShareActivity activity;
}
