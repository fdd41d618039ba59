package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.MenuPopupWindow;

final class NeonModeClickListener
  implements View.OnClickListener
{
  final NeonLightActivity activity;
  private final MenuPopupWindow dialog;

  NeonModeClickListener(NeonLightActivity activity, MenuPopupWindow dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    // finishAfterMenu is cleared first and set only when another light activity is launched.
    // NeonDismissRunnable reads it to decide whether to finish.
    this.activity.finishAfterMenu = false;
    this.activity.lightImage.setImageResource(R.drawable.menu_button_on);
    if (R.id.btn_flashlight == view.getId())
    {
      this.activity.finishAfterMenu = true;
      this.activity.startActivity(new Intent(this.activity, FlashlightActivity.class));
    }
    if (R.id.btn_emergencylight == view.getId())
    {
      this.activity.finishAfterMenu = true;
      this.activity.startActivity(new Intent(this.activity, EmergencyLightActivity.class));
    }
    // The popup is dismissed on the main thread after a short delay.
    view.postDelayed(new NeonDismissRunnable(this, this.dialog), 100L);
  }
}
