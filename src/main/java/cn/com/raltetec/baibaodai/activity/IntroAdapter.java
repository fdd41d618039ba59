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

  IntroAdapter(IntroductionActivity paramIntroductionActivity)
  {
    this.activity = paramIntroductionActivity;
  }

  public final int getCount()
  {
    return this.activity.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.activity.items.get(paramInt);
  }

  /**
   * Every row reports id 0, so ids cannot tell rows apart.
   */
  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A fresh row is inflated on every call and paramView is not used. Icon, title and summary
    // come from items at the same position.
    RelativeLayout localRelativeLayout = (RelativeLayout)LinearLayout.inflate(this.activity, R.layout.about_item, null);
    ImageView localImageView = (ImageView)localRelativeLayout.findViewById(R.id.item_icon);
    TextView localTextView1 = (TextView)localRelativeLayout.findViewById(R.id.item_name);
    TextView localTextView2 = (TextView)localRelativeLayout.findViewById(R.id.item_des);
    IntroItem localIntroItem = (IntroItem)this.activity.items.get(paramInt);
    localImageView.setImageResource(localIntroItem.iconRes);
    localTextView1.setText(localIntroItem.title);
    localTextView2.setText(localIntroItem.summary);
    return localRelativeLayout;
  }
}
