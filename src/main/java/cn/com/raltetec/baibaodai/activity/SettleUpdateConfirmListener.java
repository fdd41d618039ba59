/*
 * Update button of the settings screen's update dialog. It closes the dialog and starts a VIEW
 * intent on the update's download URL. Unlike the home screen's forced-update confirm, it keeps
 * the settings activity open.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.raltetec.baibaodai.model.UpdateInfo;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class SettleUpdateConfirmListener implements View.OnClickListener {

    final HomeSettleHandler owner;

    private final MessageDialog dialog;

    private final UpdateInfo info;

    SettleUpdateConfirmListener(HomeSettleHandler hsh, MessageDialog md, UpdateInfo info) {
        this.owner = hsh;
        this.dialog = md;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(info.downloadUrl));
        owner.activity.startActivity(intent);
    }
}
