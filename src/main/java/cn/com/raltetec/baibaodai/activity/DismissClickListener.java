/*
 * Click handler that only closes the message dialog it was built with; HomeHandler uses it as the
 * cancel button of the optional update prompt.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class DismissClickListener implements View.OnClickListener {

    final HomeHandler owner;

    private final MessageDialog dialog;

    DismissClickListener(HomeHandler hh, MessageDialog dialog) {
        this.owner = hh;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
