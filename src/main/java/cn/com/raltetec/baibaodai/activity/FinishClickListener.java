/*
 * Closes the settings screen on click by finishing the activity, without setting a result here.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final HomeSettleActivity activity;

  FinishClickListener(HomeSettleActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
