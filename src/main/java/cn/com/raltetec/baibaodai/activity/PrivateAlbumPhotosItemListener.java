package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PrivateAlbumPhotosItemListener
  implements AdapterView.OnItemClickListener
{
  final PrivateAlbumPhotosActivity activity;

  PrivateAlbumPhotosItemListener(PrivateAlbumPhotosActivity paramPrivateAlbumPhotosActivity)
  {
    this.activity = paramPrivateAlbumPhotosActivity;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Opens the gallery with the whole photo list and the tapped position, using request code 0.
    // The gallery returns result 1 once it empties.
    Intent localIntent1 = new Intent(this.activity, PrivateAlbumGalleryActivity.class);
    localIntent1.putExtra("source", this.activity.photos);
    localIntent1.putExtra("position", paramInt);
    this.activity.startActivityForResult(localIntent1, 0);
  }
}
