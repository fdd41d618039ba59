/*
 * Confirm button of the optional update dialog that HomeHandler shows for status "1". It closes
 * the dialog and starts a VIEW intent on the update's download URL, leaving the home activity
 * open.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.raltetec.baibaodai.model.UpdateInfo;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class UpdateDownloadClickListener implements View.OnClickListener {

    final HomeHandler owner;

    private final MessageDialog dialog;

    private final UpdateInfo info;

    UpdateDownloadClickListener(HomeHandler hh, MessageDialog dialog, UpdateInfo info) {
        this.owner = hh;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl));
        owner.activity.startActivity(intent);
    }
}
