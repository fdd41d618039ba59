/*
 * Opens the full-screen image activity for a tapped pager image, passing the image's index and the
 * item's image list, and starts it from the activity held by the owning ContentPagerAdapter.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.model.ContentItem;

final class PagerImageClickListener
  implements View.OnClickListener
{
  final ImageLoadedListener owner;
  private final int index;
  private final ContentItem item;

  PagerImageClickListener(ImageLoadedListener owner, int index, ContentItem item)
  {
    this.owner = owner;
    this.index = index;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.owner.owner.activity, HappyImageActivity.class);
    intent.putExtra("index", this.index);
    intent.putStringArrayListExtra("imageList", this.item.getImageList());
    this.owner.owner.activity.startActivity(intent);
  }
}
