/*
 * Receives a loaded bitmap and shows it in the camera screen's preview image view. Because it
 * touches a view directly, it has to run on the UI thread.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.R;

import cn.com.raltetec.baibaodai.ui.component.BitmapCallback;

final class PrivateAlbumCameraCallback
  implements BitmapCallback
{
  final PrivateAlbumCameraActivity activity;

  PrivateAlbumCameraCallback(PrivateAlbumCameraActivity activity)
  {
    this.activity = activity;
  }

  public final void onBitmapLoaded(Bitmap bitmap)
  {
    ((ImageView)this.activity.findViewById(R.id.preview)).setImageBitmap(bitmap);
  }
}
