/*
 * Shows or hides the desktop pet from the settings toggle. Checking it records an analytics event,
 * saves the window's visible size, starts the pet service and shows a toast. Unchecking it records
 * a hide event and stops the service. Either way, the state is stored under spirit_displayed in
 * the IMAGES_URL preferences file.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class SpiritToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final HomeSettleActivity activity;

  SpiritToggleListener(HomeSettleActivity homeSettleActivity)
  {
    this.activity = homeSettleActivity;
  }

  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      UmengAnalytics.recordEvent(this.activity, AppConstants.baibaodaiSection, "baibaodai_display_spirit", "");
      // The visible display frame leaves out system bars that cover the window.
      View contentView = this.activity.getWindow().findViewById(android.R.id.content);
      Rect frame = new Rect();
      contentView.getWindowVisibleDisplayFrame(frame);
      // The size is written before the service starts, so it is already in preferences when the
      // service runs.
      SharedPrefs.putInt(this.activity, "display_width", frame.width());
      SharedPrefs.putInt(this.activity, "display_height", frame.height());
      this.activity.startService(new Intent(this.activity, DeskPetService.class));
      Toast.makeText(this.activity, "启动天天", Toast.LENGTH_SHORT).show();
    }
    else
    {
      UmengAnalytics.recordEvent(this.activity, AppConstants.baibaodaiSection, "baibaodai_hidden_spirit", "");
      this.activity.stopService(new Intent(this.activity, DeskPetService.class));
    }
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("IMAGES_URL", Context.MODE_PRIVATE).edit();
    editor.putBoolean("spirit_displayed", isChecked);
    // commit writes synchronously on this thread and returns whether the write succeeded.
    editor.commit();
  }
}
