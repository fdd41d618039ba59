package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.ui.component.NumKeypad;

final class PrivateAlbumLoginKeypadListener
  implements AdapterView.OnItemClickListener
{
  final PrivateAlbumLoginActivity activity;

  PrivateAlbumLoginKeypadListener(PrivateAlbumLoginActivity paramPrivateAlbumLoginActivity)
  {
    this.activity = paramPrivateAlbumLoginActivity;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The clicked grid position indexes NumKeypad.keys, so the keypad order must match that array.
    this.activity.pwdInput.append(NumKeypad.keys[paramInt]);
  }
}
