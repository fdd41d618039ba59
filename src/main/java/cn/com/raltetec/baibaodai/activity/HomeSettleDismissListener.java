/*
 * Dismisses the given settings-screen message dialog on click without any other effect.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class HomeSettleDismissListener
  implements View.OnClickListener
{
  final HomeSettleActivity activity;
  private final MessageDialog dialog;

  HomeSettleDismissListener(HomeSettleActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View v)
  {
    // dismiss, unlike cancel, does not run the dialog's cancel listener.
    this.dialog.dismiss();
  }
}
