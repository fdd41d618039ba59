/*
 * Receives the loaded list of website categories and shows it. When a message's what matches the
 * category request code, it stores the list on the activity and builds the selectable adapter and
 * list click listener. It then selects the current category index and reports it through
 * onPositionChanged. Other messages are ignored.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.ResultList;
import cn.com.raltetec.baibaodai.model.Section;
import cn.com.raltetec.baibaodai.ui.adapter.SelectableListAdapter;

final class WebsiteTypeDataHandler extends Handler
{
    final WebsiteTypeActivity activity;

    WebsiteTypeDataHandler(WebsiteTypeActivity activity)
    {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(final Message msg)
    {
        if (msg.what == AppConstants.websiteTypeRequest)
        {
            // The cast is unchecked, so msg.obj must carry a ResultList of Section.
            activity.typeData = (ResultList<Section>) msg.obj;
            activity.typeAdapter = new SelectableListAdapter(activity, activity.typeData);
            activity.typeList.setAdapter(activity.typeAdapter);
            activity.typeList.setOnItemClickListener(activity.typeItemClickListener);

            // 选中该分类
            activity.typeAdapter.setSelectedPosition(activity.typeIndex);
            activity.typeList.setSelection(activity.typeIndex);
            WebsiteTypeActivity.onPositionChanged(activity, activity.typeIndex);
        }
    }
}
