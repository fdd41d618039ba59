package cn.com.raltetec.baibaodai.activity;

import android.view.View;

/**
 * Closes IntroductionActivity on click without setting a result.
 */
final class IntroFinishListener
  implements View.OnClickListener
{
  final IntroductionActivity activity;

  IntroFinishListener(IntroductionActivity paramIntroductionActivity)
  {
    this.activity = paramIntroductionActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
