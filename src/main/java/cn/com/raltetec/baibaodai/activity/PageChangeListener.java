package cn.com.raltetec.baibaodai.activity;

import android.support.v4.view.ViewPager;

final class PageChangeListener
  extends ViewPager.SimpleOnPageChangeListener
{
  final HappyCollectionContentActivity activity;

  PageChangeListener(HappyCollectionContentActivity activity)
  {
    this.activity = activity;
  }

  // Keeps the pager off the first page, and off the last page once everything is loaded.
  @Override
  public final void onPageSelected(int position)
  {
    // The position is stored even when the page is about to be redirected. The last-page check
    // applies only once loaded is set.
    this.activity.position = position;
    if (position == 0)
      this.activity.pager.setCurrentItem(position + 1);
    else if ((position == -1 + this.activity.items.size()) && (this.activity.loaded))
      this.activity.pager.setCurrentItem(position - 1);
  }
}
