/*
 * Confirms the clear-cache dialog. It shows a loading dialog, starts the background task that does
 * the clearing, and closes the confirmation dialog.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.LoadingDialog;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class ClearCacheClickListener
  implements View.OnClickListener
{
  final HomeSettleActivity activity;
  private final MessageDialog dialog;

  ClearCacheClickListener(HomeSettleActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View v)
  {
    LoadingDialog loadingDialog = new LoadingDialog(this.activity);
    loadingDialog.show();
    // The task dismisses the loading dialog when it finishes, so it is handed over here; the task
    // does not read the string argument.
    new ClearCacheTask(this, loadingDialog).execute(new String[] { "" });
    this.dialog.dismiss();
  }
}
