package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

/**
 * Click handler that only dismisses the dialog it was given. The activity field is not used here.
 */
final class DismissDialogCancelListener
  implements View.OnClickListener
{
  final HomeSettleActivity activity;
  private final MessageDialog dialog;

  DismissDialogCancelListener(HomeSettleActivity paramHomeSettleActivity, MessageDialog paramMessageDialog)
  {
    this.activity = paramHomeSettleActivity;
    this.dialog = paramMessageDialog;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
