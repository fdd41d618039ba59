/*
 * Receives the result of loading saved collections and updates the list screen; only
 * collectionRequest messages are handled, and arg1 of 1 means success with an ArrayList in obj.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.config.AppConstants;

final class CollectionDataHandler extends Handler
{
  final HappyCollectionListActivity activity;

  CollectionDataHandler(HappyCollectionListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == AppConstants.collectionRequest)
    {
      if (message.arg1 == 1)
      {
        this.activity.items.addAll((ArrayList)message.obj);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.container.setVisibility(View.GONE);
        // The size is checked after appending, so the empty notice shows only when both the old
        // list and the loaded batch are empty.
        if (this.activity.items.size() == 0)
          Toast.makeText(this.activity, "暂无收藏数据", Toast.LENGTH_SHORT).show();
      }
      else
      {
        this.activity.container.setVisibility(View.GONE);
        Toast.makeText(this.activity, this.activity.getString(2131296288), Toast.LENGTH_SHORT).show();
      }
    }
  }
}
