/*
 * Closes the given message dialog when its cancel button is clicked, leaving the collection list
 * and the database unchanged.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class CancelDialogListener
  implements View.OnClickListener
{
  final HappyCollectionListActivity activity;
  private final MessageDialog dialog;

  CancelDialogListener(HappyCollectionListActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
