/*
 * Lists the activity's friends names, one row per name, for choosing a mention.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

final class MentionListAdapter extends BaseAdapter {

    MentionListAdapter(SinaWeiboShareActivity activity) {
        this.activity = activity;
    }

    public final int getCount() {
        return activity.friends.size();
    }

    public final Object getItem(int position) {
        // getItem returns the name String itself, the same list MentionItemClickListener reads by
        // position.
        return activity.friends.get(position);
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on each call and the passed view is not reused, so no row state
        // carries between positions.
        RelativeLayout row = (RelativeLayout)LinearLayout.inflate(activity, R.layout.layout_friends_list, null);
        ((TextView)row.findViewById(R.id.screen_name)).setText((String)activity.friends.get(position));
        return row;
    }

    final SinaWeiboShareActivity activity;
}
