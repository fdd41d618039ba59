/*
 * Closes the new-features screen when its view is clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class NewFeaturesFinishListener
  implements View.OnClickListener
{
  final NewFeaturesActivity activity;

  NewFeaturesFinishListener(NewFeaturesActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
