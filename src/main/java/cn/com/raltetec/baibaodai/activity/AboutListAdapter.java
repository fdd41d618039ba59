/*
 * Feeds the about screen's list from the activity's items list, so count, items and rows always
 * follow that list's current contents; getView builds each row from one entry's icon, title and
 * content.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class AboutListAdapter extends BaseAdapter
{
  final AboutActivity activity;

  AboutListAdapter(AboutActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    return this.activity.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.activity.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Every row reports id 0, so callers cannot tell rows apart by id.
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A fresh row layout is inflated on each call rather than reusing convertView, and with no
    // parent given the row is not attached here.
    RelativeLayout layout = (RelativeLayout)LinearLayout.inflate(this.activity, 2130903042, null);
    ImageView iconView = (ImageView)layout.findViewById(2131427339);
    TextView titleView = (TextView)layout.findViewById(2131427340);
    TextView contentView = (TextView)layout.findViewById(2131427341);
    // Entries must be AboutEntry instances. Their icon field is used as an image resource id.
    AboutEntry entry = (AboutEntry)this.activity.items.get(position);
    iconView.setImageResource(entry.icon);
    titleView.setText(entry.title);
    contentView.setText(entry.content);
    return layout;
  }
}
