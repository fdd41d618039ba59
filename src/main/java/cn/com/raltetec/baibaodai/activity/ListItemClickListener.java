/*
 * Opens the content screen for a tapped list row. It passes the sort name, the item index, and the
 * request's label as sortKey, then records the tapped item's id as an analytics event.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

    final HappyListActivity activity;

    ListItemClickListener(HappyListActivity host) {
        this.activity = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, HappyContentActivity.class);
        intent.putExtra("sortName", activity.sortName);
        // List positions are one ahead of dataItems. Tapping position 3 sends index 2 and logs the
        // id of dataItems item 2.
        intent.putExtra("index", position - 1);
        intent.putExtra("sortKey", activity.request.label);
        activity.startActivityForResult(intent, 100);

        UmengAnalytics.recordEvent(activity, AppConstants.jokeSection,
                "joke_see_content",
                String.valueOf(((ContentItem) activity.dataItems.get(position - 1)).id));
    }
}
