/*
 * Closes the content pager, dropping the first entry of the shared content list, and the last one
 * too when sortListLoaded is set, then returns selectedIndex with result code 100.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.config.AppContext;

final class ContentCloseClickListener
  implements View.OnClickListener
{
  final HappyContentActivity activity;

  ContentCloseClickListener(HappyContentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    AppContext.contentList.remove(0);
    if (this.activity.sortListLoaded)
      AppContext.contentList.remove(-1 + this.activity.itemList.size());
    AppContext.contentAdapter.notifyDataSetChanged();
    Intent intent = new Intent();
    intent.putExtra("index", this.activity.selectedIndex);
    this.activity.setResult(100, intent);
    this.activity.finish();
  }
}
