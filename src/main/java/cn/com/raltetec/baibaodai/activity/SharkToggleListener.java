/*
 * Turns shake-to-light on or off from the settings toggle. Checking it starts the service with the
 * extra "shark" set to true and shows a toast, and unchecking it stops the service. In both cases
 * the new state is saved under flashlight_shark_state.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class SharkToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final HomeSettleActivity activity;

  SharkToggleListener(HomeSettleActivity homeSettleActivity)
  {
    this.activity = homeSettleActivity;
  }

  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      Toast.makeText(this.activity, "启动摇一摇打开手电筒", Toast.LENGTH_SHORT).show();
      Intent intent = new Intent(this.activity, SharkService.class);
      Bundle bundle = new Bundle();
      bundle.putBoolean("shark", true);
      intent.putExtras(bundle);
      this.activity.startService(intent);
    }
    else
    {
      this.activity.stopService(new Intent(this.activity, SharkService.class));
    }
    SharedPrefs.putBoolean(this.activity, "flashlight_shark_state", isChecked);
  }
}
