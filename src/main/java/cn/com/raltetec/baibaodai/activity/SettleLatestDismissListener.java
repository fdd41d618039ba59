/*
 * Only button of the up-to-date dialog that HomeSettleHandler builds; a click closes that dialog
 * and does nothing else.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.SimpleDialog;

final class SettleLatestDismissListener implements View.OnClickListener {

    final HomeSettleHandler owner;

    private final SimpleDialog dialog;

    SettleLatestDismissListener(HomeSettleHandler hsh, SimpleDialog sd) {
        this.owner = hsh;
        this.dialog = sd;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
