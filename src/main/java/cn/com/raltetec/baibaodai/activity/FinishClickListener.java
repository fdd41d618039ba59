package cn.com.raltetec.baibaodai.activity;

import android.view.View;

/**
 * Closes HomeSettleActivity on click without setting a result.
 */
final class FinishClickListener
  implements View.OnClickListener
{
  final HomeSettleActivity activity;

  FinishClickListener(HomeSettleActivity paramHomeSettleActivity)
  {
    this.activity = paramHomeSettleActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
