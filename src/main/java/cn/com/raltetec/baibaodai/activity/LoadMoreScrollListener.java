/*
 * Starts paging at the list's end. When the scroll state changes while the last row is visible, it
 * adds the loading footer and sets loadingMore. After 500 ms it sends the activity's handler
 * message what 5 with arg1 1. onScroll only forwards the first visible index to the list view.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Message;
import android.widget.AbsListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final HappyListActivity activity;

    LoadMoreScrollListener(HappyListActivity host) {
        this.activity = host;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        activity.listView.setFirstVisibleItem(firstVisibleItem);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((view.getLastVisiblePosition()) == (view.getCount() - 1)) {
            // loadingMore blocks a second footer and request until the handler clears it when the
            // page result arrives.
            if (!activity.loadingMore) {
                activity.listView.addFooterView(activity.footerLayout);
                activity.loadingMore = true;
                Message newMsg = new Message();
                newMsg.what = 5;
                newMsg.arg1 = 1;
                activity.handler.sendMessageDelayed(newMsg, 500);
            }
        }
    }
}
