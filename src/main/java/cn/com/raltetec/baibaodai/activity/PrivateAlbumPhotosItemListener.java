/*
 * Opens the gallery on the tapped photo. It passes the whole photo list as source and the tapped
 * index as position. Request code 0 lets this screen receive the gallery's result, such as 1 after
 * the last photo is deleted.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PrivateAlbumPhotosItemListener
  implements AdapterView.OnItemClickListener
{
  final PrivateAlbumPhotosActivity activity;

  PrivateAlbumPhotosItemListener(PrivateAlbumPhotosActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, PrivateAlbumGalleryActivity.class);
    intent.putExtra("source", this.activity.photos);
    intent.putExtra("position", position);
    this.activity.startActivityForResult(intent, 0);
  }
}
