/*
 * Closes the neon text input dialog on click and leaves both the saved text and the scrolling text
 * as they were.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.InputDialog;

final class NeonTextCancelListener
  implements View.OnClickListener
{
  final NeonLightActivity activity;
  private final InputDialog inputDialog;

  NeonTextCancelListener(NeonLightActivity activity, InputDialog inputDialog)
  {
    this.activity = activity;
    this.inputDialog = inputDialog;
  }

  public final void onClick(View view)
  {
    this.inputDialog.cancel();
  }
}
