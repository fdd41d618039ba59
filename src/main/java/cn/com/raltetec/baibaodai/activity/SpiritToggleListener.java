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

  SpiritToggleListener(HomeSettleActivity paramHomeSettleActivity)
  {
    this.activity = paramHomeSettleActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      UmengAnalytics.initAnalytics(this.activity, AppConstants.sectionKey1, "baibaodai_display_spirit", "");
      // The visible frame of this view is measured, and its width and height are stored before
      // DeskPetService starts.
      View localView = this.activity.getWindow().findViewById(android.R.id.content);
      Rect localRect = new Rect();
      localView.getWindowVisibleDisplayFrame(localRect);
      SharedPrefs.putInt(this.activity, "display_width", localRect.width());
      SharedPrefs.putInt(this.activity, "display_height", localRect.height());
      this.activity.startService(new Intent(this.activity, DeskPetService.class));
      Toast.makeText(this.activity, "启动天天", Toast.LENGTH_SHORT).show();
    }
    else
    {
      UmengAnalytics.initAnalytics(this.activity, AppConstants.sectionKey1, "baibaodai_hidden_spirit", "");
      this.activity.stopService(new Intent(this.activity, DeskPetService.class));
    }
    // This runs in both branches, so spirit_displayed always matches the switch. It is written to
    // the IMAGES_URL preferences file.
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("IMAGES_URL", Context.MODE_PRIVATE).edit();
    localEditor.putBoolean("spirit_displayed", paramBoolean);
    localEditor.commit();
  }
}
