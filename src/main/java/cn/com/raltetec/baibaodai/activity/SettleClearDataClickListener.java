/*
 * Confirm action for clearing the stored account link on the settings screen. It closes the dialog
 * and clears five saved values: screen name, access token, expiry, uid and URL. It then hides the
 * linked section and shows the unlinked one.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class SettleClearDataClickListener implements View.OnClickListener {

    final HomeSettleActivity activity;

    private final MessageDialog dialog;

    SettleClearDataClickListener(HomeSettleActivity hsa, MessageDialog md) {
        this.activity = hsa;
        this.dialog = md;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        SharedPrefs.clearWeiboScreenName(activity, null);
        SharedPrefs.clearWeiboAccessToken(activity, null);
        SharedPrefs.clearWeiboExpiresIn(activity, null);
        SharedPrefs.clearWeiboUid(activity, null);
        SharedPrefs.clearWeiboUrl(activity, null);

        activity.findViewById(R.id.rl_weibo_after).setVisibility(View.GONE);
        activity.findViewById(R.id.rl_weibo_before).setVisibility(View.VISIBLE);
    }
}
