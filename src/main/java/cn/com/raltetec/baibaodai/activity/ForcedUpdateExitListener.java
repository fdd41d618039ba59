/*
 * Exit button of the mandatory update dialog. It closes the dialog and finishes the home activity,
 * so declining the required update leaves this screen.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class ForcedUpdateExitListener implements View.OnClickListener {

    final HomeHandler owner;

    private final MessageDialog dialog;

    ForcedUpdateExitListener(HomeHandler hh, MessageDialog dialog) {
        this.owner = hh;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
