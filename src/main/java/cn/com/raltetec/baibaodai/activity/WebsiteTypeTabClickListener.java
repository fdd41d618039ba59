/*
 * Switches the website category when a different tab is tapped. It stores the new index, scrolls
 * to it and highlights it, redraws the tab list and reports the change through onPositionChanged.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

final class WebsiteTypeTabClickListener implements AdapterView.OnItemClickListener
{
    final WebsiteTypeActivity activity;

    WebsiteTypeTabClickListener(final WebsiteTypeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        // Tapping the current tab again does nothing.
        if (activity.typeIndex != position)
        {
            activity.typeIndex = position;
            activity.typeList.setSelection(position);
            activity.typeAdapter.setSelectedPosition(position);
            activity.typeAdapter.notifyDataSetInvalidated();
            WebsiteTypeActivity.onPositionChanged(activity, position);
        }
    }
}
