/*
 * Drives the home screen from background results. A list of ItemTriple becomes a new grid adapter,
 * and a successful update check becomes one of two dialogs. Status "1" offers an optional update
 * whose buttons download or dismiss. Status "2" shows a non-cancelable dialog whose buttons either
 * download and finish the activity or just finish it. Each button listener receives this handler
 * and reaches the activity through its activity field.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.ItemTriple;
import cn.com.raltetec.baibaodai.model.UpdateInfo;
import cn.com.raltetec.baibaodai.ui.adapter.ItemListAdapter;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

import java.util.ArrayList;

/**
 * Handles three messages: grid data (columnRequest), closing the activity (what 1000), and the
 * result of the update check (versionRequest).
 */
final class HomeHandler extends Handler {

    final HomeActivity activity;

    HomeHandler(HomeActivity host) {
        this.activity = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Each columnRequest builds a fresh adapter that replaces the previous one, then attaches
        // the activity's item click listener again.
        if (msg.what == AppConstants.columnRequest) {
            ArrayList<ItemTriple> datas = (ArrayList<ItemTriple>) msg.obj;
            ItemListAdapter mGridAdapter = new ItemListAdapter(
                    activity, datas);
            activity.appGrid.setAdapter(mGridAdapter);
            activity.appGrid.setOnItemClickListener(activity.itemClickListener);
        } else if (msg.what == 1000) {
            activity.finish();
        } else if (msg.what == AppConstants.versionRequest) {
            // Only a successful check (arg1 1) is acted on. Failures, and statuses other than "1"
            // and "2", show nothing.
            if (msg.arg1 == 1) {
                UpdateInfo updateInfo = (UpdateInfo) msg.obj;
                if ("1".equals(updateInfo.status)) {

                    String notes = updateInfo.notes;
                    String notesStr;
                    // notes must not be null, because equals is called on it. An empty string
                    // leaves out the notes section, and each '|' becomes a line break, so "a|b"
                    // shows as two lines.
                    if (notes.equals("")) {
                        notesStr = "检测到有新版本" + updateInfo.version + "，是否下载更新？";
                    } else {
                        notesStr = "检测到有新版本"
                                + updateInfo.version
                                + "，是否下载更新？\n\n更新说明\n"
                                + notes.replace('|', '\n');
                    }
                    MessageDialog dialog = new MessageDialog(activity);
                    // Confirm opens the download URL and keeps the activity open; cancel only
                    // dismisses the dialog.
                    dialog.setTitleText("更新提示")
                            .setMessageText(notesStr)
                            .setPositiveButton("确定",
                                    new UpdateDownloadClickListener(this, dialog, updateInfo))
                            .setNegativeButton("取消",
                                    new DismissClickListener(this, dialog))
                            .show();
                } else if ("2".equals(updateInfo.status)) {
                    String notes = updateInfo.notes;
                    String notesStr;
                    if (notes.equals("")) {
                        notesStr = "发现新的版本" + updateInfo.version + "，您需要升级才能继续使用。";
                    } else {
                        notesStr = "发现新的版本" + updateInfo.version
                                + "，您需要升级才能继续使用。\n\n更新说明\n"
                                + notes.replace('|', '\n');
                    }

                    MessageDialog dialog = new MessageDialog(activity);
                    // The dialog is marked non-cancelable before it is built and shown. Both of
                    // its buttons finish the activity.
                    dialog.setCancelable(false);
                    dialog.setTitleText("更新提示")
                            .setMessageText(notesStr)
                            .setPositiveButton("确定",
                                    new ForcedUpdateConfirmListener(this, dialog, updateInfo))
                            .setNegativeButton("退出",
                                    new ForcedUpdateExitListener(this, dialog))
                            .show();
                }
            }
        }
    }
}
