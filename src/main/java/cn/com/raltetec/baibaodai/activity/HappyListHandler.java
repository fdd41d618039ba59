/*
 * Applies list results for the list activity on the UI thread, choosing the action by what. 1
 * replaces the items and ends the refresh, 2 appends a page, 3 fills the first load, and 5 sends
 * the next-page request. arg1 of 1 means success. Any other arg1 undoes the loading state of the
 * matching what and shows a failure toast. After each success, the item list and adapter are
 * stored in AppContext. The activity's single request object is edited in place before every
 * dispatch.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.ContentItem;

import java.util.ArrayList;

final class HappyListHandler extends Handler {

    final HappyListActivity activity;

    HappyListHandler(HappyListActivity host) {
        this.activity = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.arg1 == 1) {
            if (msg.what == 2) {
                ArrayList<ContentItem> tmpDatas = (ArrayList<ContentItem>) msg.obj;

                // An empty page still ends the loading state below; the toast is the only sign
                // that nothing more came.
                if (tmpDatas.size() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.toast_no_data),
                            Toast.LENGTH_SHORT).show();
                }
                // Loaded items are added at the end. Clearing loadingMore and removing the footer
                // lets the scroll listener ask for the next page again.
                activity.dataItems.addAll(tmpDatas);
                activity.listAdapter.notifyDataSetChanged();
                activity.loadingMore = false;
                activity.listView.removeFooterView(activity.footerLayout);
            } else if (msg.what == 1) {
                ArrayList<ContentItem> items = (ArrayList<ContentItem>) msg.obj;
                // A non-empty result replaces the whole list rather than merging. An empty one
                // keeps the old items, because adding an empty list at index 0 changes nothing.
                if (items != null && items.size() > 0) {
                    activity.dataItems.clear();
                }
                activity.listView.finishRefresh();
                activity.dataItems.addAll(0, items);
                activity.listAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                ArrayList<ContentItem> items = (ArrayList<ContentItem>) msg.obj;
                activity.dataItems.addAll(items);
                activity.listAdapter.notifyDataSetChanged();
                activity.topLayout.setVisibility(View.GONE);
                // After the first load, a refresh asks for items newer than the first one. An
                // empty first load sends nothing.
                if (activity.dataItems.size() != 0) {
                    // 设置下载request start ，end，count等
                    activity.request.pageIndex = ((ContentItem) activity.dataItems.get(0)).id;
                    // These are the same refresh settings HappyListRefreshListener uses. For
                    // example, a first item with id 120 sends pageIndex 120, rowIndex 0 and
                    // spanCount 1.
                    activity.request.rowIndex = 0;
                    activity.request.spanCount = 1;
                    Request download = new Request(AppConstants.happyListRequest,
                            activity);
                    download.extra = activity.request;
                    download.url = "refresh";
                    TaskManager.getInstance().dispatch(download);
                }
            } else if (msg.what == 5) {
                // Requests the page after the last item: rowIndex is the last id, and pageIndex
                // and columnIndex are 0. dataItems must not be empty here.
                activity.request.rowIndex = ((ContentItem) activity.dataItems.get(activity.dataItems
                        .size() - 1)).id;
                activity.request.columnIndex = 0;
                activity.request.spanCount = 1;
                activity.request.pageIndex = 0;
                Request download = new Request(AppConstants.happyListRequest,
                        activity);
                download.extra = activity.request;
                download.url = "bottom";
                TaskManager.getInstance().dispatch(download);
            }

            // These fields are stored after every successful message, including what 5, which
            // changes no items.
            AppContext.contentList = activity.dataItems;
            AppContext.contentAdapter = activity.listAdapter;
        } else {
            // Failure undoes only the state its request set: for 2 the footer and loadingMore, for
            // 1 the refresh header, and for 3 the top layout.
            if (msg.what == 2) {
                activity.loadingMore = false;
                activity.listView.removeFooterView(activity.footerLayout);
            } else if (msg.what == 1) {
                activity.listView.finishRefresh();
            } else if (msg.what == 3) {
                activity.topLayout.setVisibility(View.GONE);
            }
            // The toast shows for every failed message, including what values not handled above.
            Toast.makeText(activity, activity.getString(R.string.toast_load_failed),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
