package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.R;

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
    if (paramView.getId() == R.id.button2)
    {
      this.activity.lightImage.setImageResource(R.drawable.menu_button_off);
      this.activity.showMenuPopup();
    }
    if (paramView.getId() == R.id.rootLayout)
      NeonLightActivity.showEditTextDialog(this.activity);
  }
}
