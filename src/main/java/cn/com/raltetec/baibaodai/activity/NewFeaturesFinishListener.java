package cn.com.raltetec.baibaodai.activity;

import android.view.View;

/**
 * Closes NewFeaturesActivity on click without setting a result.
 */
final class NewFeaturesFinishListener
  implements View.OnClickListener
{
  final NewFeaturesActivity activity;

  NewFeaturesFinishListener(NewFeaturesActivity paramNewFeaturesActivity)
  {
    this.activity = paramNewFeaturesActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
