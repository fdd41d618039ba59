package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class NeonLightClickListener
  implements View.OnClickListener
{
  final NeonLightActivity activity;

  NeonLightClickListener(NeonLightActivity paramNeonLightActivity)
  {
    this.activity = paramNeonLightActivity;
  }

  public final void onClick(View paramView)
  {
    // These two id checks are independent. A view matching neither does nothing.
    if (paramView.getId() == 2131427375)
    {
      this.activity.lightImage.setImageResource(2130837802);
      this.activity.showMenuPopup();
    }
    if (paramView.getId() == 2131427531)
      NeonLightActivity.showEditTextDialog(this.activity);
  }
}
