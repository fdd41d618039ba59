/*
 * Closes the Weibo authorization screen by finishing SinaWeiboAuthActivity on click.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class WeiboAuthCloseListener implements android.view.View.OnClickListener {

    WeiboAuthCloseListener(SinaWeiboAuthActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    private final SinaWeiboAuthActivity activity;
}
