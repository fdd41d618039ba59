package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.InputDialog;

/**
 * Closes the input dialog without saving or changing the displayed text.
 */
final class NeonTextCancelListener
  implements View.OnClickListener
{
  final NeonLightActivity activity;
  private final InputDialog inputDialog;

  NeonTextCancelListener(NeonLightActivity paramNeonLightActivity, InputDialog paramInputDialog)
  {
    this.activity = paramNeonLightActivity;
    this.inputDialog = paramInputDialog;
  }

  public final void onClick(View paramView)
  {
    this.inputDialog.cancel();
  }
}
