package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.LoadingDialog;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class ClearCacheClickListener
  implements View.OnClickListener
{
  final HomeSettleActivity activity;
  private final MessageDialog dialog;

  ClearCacheClickListener(HomeSettleActivity paramHomeSettleActivity, MessageDialog paramMessageDialog)
  {
    this.activity = paramHomeSettleActivity;
    this.dialog = paramMessageDialog;
  }

  public final void onClick(View paramView)
  {
    // The loading dialog is shown before the task starts, and ClearCacheTask dismisses it. The
    // confirm dialog closes right away.
    LoadingDialog localLoadingDialog = new LoadingDialog(this.activity);
    localLoadingDialog.show();
    new ClearCacheTask(this, localLoadingDialog).execute(new String[] { "" });
    this.dialog.dismiss();
  }
}
