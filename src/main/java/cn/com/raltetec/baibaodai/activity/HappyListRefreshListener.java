package cn.com.raltetec.baibaodai.activity;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.ui.component.ActionCallback;

/**
 * Pull refresh callback. It changes the activity's shared request object and asks for items from
 * the current first item's id using happyListRequest and url "refresh".
 */
final class HappyListRefreshListener implements ActionCallback {

    final HappyListActivity activity;

    HappyListRefreshListener(HappyListActivity host) {
        this.activity = host;
    }

    @Override
    public final void onEvent() {
        // With an empty list no request is sent, because there is no first id to start from.
        if (activity.dataItems.size() > 0) {
            activity.request.rowIndex = 0;
            activity.request.spanCount = 1;
            activity.request.pageIndex = ((ContentItem) activity.dataItems.get(0)).id;
            Request download = new Request(AppConstants.happyListRequest,
                    activity);
            download.extra = activity.request;
            download.url = "refresh";
            TaskManager.getInstance().dispatch(download);
        }
    }
}
