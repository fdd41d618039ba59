/*
 * Routes the content pager's messages by their what code: 1000 runs page setup on the UI thread,
 * 1001 delivers a loaded batch of items, 1002 only refreshes the shared adapter, and diggRequest
 * delivers updated vote counts. For 1001 and diggRequest only arg1 of 1 carries data; 1001 with -1
 * just hides the loading layout.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class ContentHandler extends Handler
{
  final HappyContentActivity activity;

  ContentHandler(HappyContentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == 1000)
      this.activity.runOnUiThread(new ContentInitRunnable(this));
    else if (message.what == 1001)
      switch (message.arg1)
      {
      default:
        break;
      case 1:
        ArrayList list = (ArrayList)message.obj;
        this.activity.itemList.addAll(list);
        // When a load returns nothing and sortListLoaded is false, the activity is told no more
        // data exists and an empty ContentItem is appended as a trailing page.
        if ((!this.activity.sortListLoaded) && (list.size() == 0))
        {
          this.activity.onNoMoreData();
          this.activity.itemList.add(new ContentItem());
        }
        AppContext.contentAdapter.notifyDataSetChanged();
        this.activity.contentLayout.setVisibility(View.GONE);
        break;
      case -1:
        this.activity.contentLayout.setVisibility(View.GONE);
        break;
      }
    else if (message.what == 1002)
      AppContext.contentAdapter.notifyDataSetChanged();
    else if (message.what == AppConstants.diggRequest)
      switch (message.arg1)
      {
      default:
        break;
      case 1:
        ContentItem item = (ContentItem)message.obj;
        // Counts for the item on screen also update its two labels and the pager; counts for any
        // other item are only written to the database. Example: result id 42 while currentItem.id
        // is 7 takes the else branch.
        if (item.id == this.activity.currentItem.id)
        {
          this.activity.currentItem.downs = item.downs;
          this.activity.currentItem.tops = item.tops;
          if (this.activity.topTitleView != null)
            this.activity.topTitleView.setText("顶(" + this.activity.currentItem.tops + ")");
          if (this.activity.bottomTitleView != null)
            this.activity.bottomTitleView.setText("踩(" + this.activity.currentItem.downs + ")");
          HappyDatabase.getInstance(this.activity).updateVotes(item.id, item.tops, item.downs);
          this.activity.itemHolder.notifyDataSetChanged();
        }
        else
        {
          HappyDatabase.getInstance(this.activity).updateVotes(item.id, item.tops, item.downs);
        }
        break;
      }
  }
}
