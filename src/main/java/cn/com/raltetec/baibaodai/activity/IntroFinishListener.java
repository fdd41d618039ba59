/*
 * Finishes the introduction screen when its view is clicked.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class IntroFinishListener
  implements View.OnClickListener
{
  final IntroductionActivity activity;

  IntroFinishListener(IntroductionActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
