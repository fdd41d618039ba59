/*
 * Appends digits from the private album login keypad. The clicked grid position indexes
 * NumKeypad.keys, and that key is appended to the password field, so position 0 appends keys[0].
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.ui.component.NumKeypad;

final class PrivateAlbumLoginKeypadListener
  implements AdapterView.OnItemClickListener
{
  final PrivateAlbumLoginActivity activity;

  PrivateAlbumLoginKeypadListener(PrivateAlbumLoginActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.activity.pwdInput.append(NumKeypad.keys[position]);
  }
}
