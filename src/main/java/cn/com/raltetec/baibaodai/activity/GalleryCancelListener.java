/*
 * Closes the gallery's confirmation dialog on click and leaves the photo list unchanged.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;

final class GalleryCancelListener
  implements View.OnClickListener
{
  final PrivateAlbumGalleryActivity activity;
  private final MessageDialog dialog;

  GalleryCancelListener(PrivateAlbumGalleryActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View v)
  {
    // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
    this.dialog.cancel();
  }
}
