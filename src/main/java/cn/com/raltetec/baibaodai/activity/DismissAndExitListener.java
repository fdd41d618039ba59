/*
 * Confirms leaving the settings screen. The dialog is dismissed, a close event is recorded for
 * analytics, and the activity finishes with result code 1000, which its caller receives in
 * onActivityResult.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class DismissAndExitListener
  implements View.OnClickListener
{
  final HomeSettleActivity activity;
  private final MessageDialog dialog;

  DismissAndExitListener(HomeSettleActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View v)
  {
    this.dialog.dismiss();
    UmengAnalytics.recordEvent(this.activity, AppConstants.baibaodaiSection, "baibaodai_close", "");
    this.activity.setResult(1000);
    this.activity.finish();
  }
}
