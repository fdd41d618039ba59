package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

/**
 * Cancels the confirm dialog only. No photo is deleted.
 */
final class GalleryCancelListener
  implements View.OnClickListener
{
  final PrivateAlbumGalleryActivity activity;
  private final MessageDialog dialog;

  GalleryCancelListener(PrivateAlbumGalleryActivity paramPrivateAlbumGalleryActivity, MessageDialog paramMessageDialog)
  {
    this.activity = paramPrivateAlbumGalleryActivity;
    this.dialog = paramMessageDialog;
  }

  public final void onClick(View paramView)
  {
    this.dialog.cancel();
  }
}
