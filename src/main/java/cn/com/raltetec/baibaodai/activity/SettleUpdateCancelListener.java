/*
 * Cancel button of the settings screen's update dialog. It closes the dialog and leaves the
 * activity running, with nothing opened.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class SettleUpdateCancelListener implements View.OnClickListener {

    final HomeSettleHandler owner;

    private final MessageDialog dialog;

    SettleUpdateCancelListener(HomeSettleHandler hsh, MessageDialog md) {
        this.owner = hsh;
        this.dialog = md;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
