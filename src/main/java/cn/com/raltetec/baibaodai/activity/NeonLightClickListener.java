/*
 * Routes clicks on the neon light screen. The menu button switches its image to the off state and
 * opens the menu popup, and a click on the root layout opens the text input dialog.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.R;

final class NeonLightClickListener
  implements View.OnClickListener
{
  final NeonLightActivity activity;

  NeonLightClickListener(NeonLightActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if (view.getId() == R.id.button2)
    {
      this.activity.lightImage.setImageResource(R.drawable.menu_button_off);
      this.activity.showMenuPopup();
    }
    if (view.getId() == R.id.rootLayout)
      NeonLightActivity.showEditTextDialog(this.activity);
  }
}
