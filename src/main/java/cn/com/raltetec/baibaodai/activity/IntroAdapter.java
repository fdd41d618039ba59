/*
 * Supplies the rows of the introduction list from the activity's items list. The count and the
 * items are read from that list on every call, so changes to the list show up once the adapter is
 * notified.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

final class IntroAdapter extends BaseAdapter
{
  final IntroductionActivity activity;

  IntroAdapter(IntroductionActivity activity)
  {
    this.activity = activity;
  }

  public final int getCount()
  {
    return this.activity.items.size();
  }

  public final Object getItem(int position)
  {
    return this.activity.items.get(position);
  }

  /**
   * Every row reports id 0, so item ids cannot tell rows apart.
   */
  public final long getItemId(int position)
  {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A fresh row is inflated on every call and convertView is not used. Icon, title and summary
    // come from items at the same position.
    RelativeLayout row = (RelativeLayout)LinearLayout.inflate(this.activity, R.layout.about_item, null);
    ImageView iconView = (ImageView)row.findViewById(R.id.item_icon);
    TextView titleView = (TextView)row.findViewById(R.id.item_name);
    TextView summaryView = (TextView)row.findViewById(R.id.item_des);
    // The element must be an IntroItem; any other type in items makes this cast throw.
    IntroItem item = (IntroItem)this.activity.items.get(position);
    iconView.setImageResource(item.iconRes);
    titleView.setText(item.title);
    summaryView.setText(item.summary);
    return row;
  }
}
