/*
 * A long press on any row switches the collection list into selection mode and tells its adapter
 * to start editing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

final class CollectionLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final HappyCollectionListActivity activity;

  CollectionLongClickListener(HappyCollectionListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    HappyCollectionListActivity.enterSelectionMode(this.activity);
    this.activity.adapter.startEditing();
    // Returning false leaves the long press unconsumed; the item click listener ignores taps once
    // selection mode is set.
    return false;
  }
}
