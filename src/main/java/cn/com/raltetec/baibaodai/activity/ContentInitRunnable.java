/*
 * Sets up the content pager once ContentHandler gets message 1000: reads sortKey and index from
 * the intent, adopts the shared AppContext.contentList as the item list, builds the pager adapter
 * and page listener, and queues message 1002 so the shared adapter refreshes after 100 ms. Any
 * exception finishes the activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.support.v4.view.ViewPager;

import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class ContentInitRunnable
  implements Runnable
{
  final ContentHandler handler;

  ContentInitRunnable(ContentHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void run()
  {
    try
    {
      this.handler.activity.requestParams.label = this.handler.activity.getIntent().getStringExtra("sortKey");
      this.handler.activity.selectedIndex = this.handler.activity.getIntent().getIntExtra("index", 0);
      // From here itemList and AppContext.contentList are the same list object, so changes made
      // through one show in the other.
      this.handler.activity.itemList = AppContext.contentList;
      // Adds an empty leading page when the list is empty or starts with an item that has a detail.
      if ((this.handler.activity.itemList.size() <= 0) || (((ContentItem)this.handler.activity.itemList.get(0)).detail != null))
        this.handler.activity.itemList.add(0, new ContentItem());
      this.handler.activity.pager = ((ViewPager)this.handler.activity.findViewById(2131427383));
      this.handler.activity.itemHolder = new HappyContentPagerAdapter(this.handler.activity);
      this.handler.activity.pager.setAdapter(this.handler.activity.itemHolder);
      this.handler.activity.pager.setOnPageChangeListener(new ContentPageChangeListener(this.handler.activity));
      // Page numbers are shifted by one to skip the leading entry at index 0; selectedIndex 2
      // shows page 3.
      this.handler.activity.pager.setCurrentItem(1 + this.handler.activity.selectedIndex);
      this.handler.activity.handler.sendEmptyMessageDelayed(1002, 100L);
    }
    catch (Exception e)
    {
      this.handler.activity.finish();
    }
  }
}
