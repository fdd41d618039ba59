/*
 * Reports the result of an update check started from the settings screen. A successful check with
 * status "1" builds an update dialog whose confirm opens the download URL and whose cancel only
 * dismisses. Any other status builds an up-to-date dialog. Dialogs are shown only while
 * activity.active is true. Otherwise the up-to-date case falls back to a toast, and the update
 * case shows nothing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.UpdateInfo;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;
import cn.com.raltetec.baibaodai.ui.dialog.SimpleDialog;

final class HomeSettleHandler extends Handler {

    final HomeSettleActivity activity;

    HomeSettleHandler(HomeSettleActivity host) {
        this.activity = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Anything other than a successful versionRequest message, failure included, is reported as
        // already up to date.
        if (msg.what == AppConstants.versionRequest && msg.arg1 == 1) {
            UpdateInfo updateInfo = (UpdateInfo) msg.obj;
            if ("1".equals(updateInfo.status)) {

                // Unlike HomeHandler, this message leaves out the update notes and never uses the
                // '|' line breaks.
                String notesStr = "检测到有新版本" + updateInfo.version + "，是否下载更新？";

                MessageDialog dialog = new MessageDialog(activity);
                dialog.setTitleText("更新提示")
                        .setMessageText(notesStr)
                        .setPositiveButton("更新",
                                new SettleUpdateConfirmListener(this, dialog, updateInfo))
                        .setNegativeButton("取消",
                                new SettleUpdateCancelListener(this, dialog));
                // When the activity is not active, the built dialog is dropped without being
                // shown.
                if (activity.active) {
                    dialog.show();
                }
            } else {

                String notesStr = "当前版本已经是最新版本了!";
                SimpleDialog simpleDialog = new SimpleDialog(activity);
                simpleDialog.setTitleText("更新提示")
                        .setMessageText(notesStr)
                        .setNegativeButton("知道了",
                                new SettleLatestDismissListener(this, simpleDialog));
                if (activity.active) {
                    simpleDialog.show();
                } else {
                    Toast.makeText(activity, "当前版本已是最新版本!",
                            Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            Toast.makeText(activity, "当前版本已经是最新版本了!", Toast.LENGTH_SHORT).show();
        }
    }
}
