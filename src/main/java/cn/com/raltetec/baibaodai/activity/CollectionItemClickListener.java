/*
 * Opens the collection reader for a tapped row unless selection mode is on, passing the whole list
 * and the position so the reader can page through every saved item, and records an analytics event
 * with the item's id.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class CollectionItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HappyCollectionListActivity activity;

  CollectionItemClickListener(HappyCollectionListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (!this.activity.selectionMode)
    {
      Intent intent = new Intent(this.activity, HappyCollectionContentActivity.class);
      intent.putExtra("hss", this.activity.items);
      intent.putExtra("sortName", "收藏");
      // The position picks the starting entry within the passed list; position 2 opens the third
      // entry.
      intent.putExtra("index", position);
      this.activity.startActivity(intent);
      UmengAnalytics.recordEvent(this.activity, AppConstants.jokeSection, "joke_see_content", String.valueOf(((ContentItem)this.activity.items.get(position)).id));
    }
  }
}
