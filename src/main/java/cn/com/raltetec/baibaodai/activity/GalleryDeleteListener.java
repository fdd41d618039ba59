/*
 * Deletes the photo currently selected in the private album gallery. It removes the photo from the
 * list and refreshes the adapter, then drops its cached bitmap and its database row. Once no
 * photos remain, the gallery finishes with result 1.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.database.PrivateAlbumDatabase;
import cn.com.raltetec.baibaodai.model.PageInfo;
import cn.com.raltetec.baibaodai.ui.dialog.MessageDialog;
import cn.com.raltetec.baibaodai.util.ImageCache;

final class GalleryDeleteListener
  implements View.OnClickListener
{
  final PrivateAlbumGalleryActivity activity;
  private final MessageDialog dialog;

  GalleryDeleteListener(PrivateAlbumGalleryActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View v)
  {
    this.dialog.cancel();
    int position = this.activity.gallery.getSelectedItemPosition();
    // The item is fetched before removal because its title is the cache key and the item
    // identifies the database row.
    PageInfo photo = (PageInfo)this.activity.photos.get(position);
    this.activity.photos.remove(position);
    this.activity.adapter.notifyDataSetChanged();
    // Storage failures are swallowed, so the photo still leaves the list even if the cache or
    // database is unchanged.
    try
    {
      ImageCache.deleteCachedBitmap(photo.title);
      new PrivateAlbumDatabase(this.activity).deleteAlbum(photo);
    }
    catch (Exception e)
    {
    }
    if (this.activity.photos.size() == 0)
    {
      this.activity.setResult(1);
      this.activity.finish();
    }
  }
}
