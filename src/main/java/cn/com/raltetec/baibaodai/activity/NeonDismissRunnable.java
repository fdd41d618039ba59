package cn.com.raltetec.baibaodai.activity;

import cn.com.raltetec.baibaodai.ui.component.MenuPopupWindow;

final class NeonDismissRunnable
  implements Runnable
{
  final NeonModeClickListener owner;
  private final MenuPopupWindow dialog;

  NeonDismissRunnable(NeonModeClickListener owner, MenuPopupWindow dialog)
  {
    this.owner = owner;
    this.dialog = dialog;
  }

  public final void run()
  {
    // Runs 100 ms after the click, dismisses the popup, and then finishes the activity only if the
    // click set finishAfterMenu.
    this.dialog.dismiss();
    if (this.owner.activity.finishAfterMenu)
      this.owner.activity.finish();
  }
}
