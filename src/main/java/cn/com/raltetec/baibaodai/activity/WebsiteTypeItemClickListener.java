/*
 * Toggles a site in or out of the user's chosen sites when its row is tapped. Pending changes are
 * kept in two lists on the activity, addedSites and deletedSites. A toggle first tries to cancel
 * the opposite pending change by URL, and only if none exists does it record a new one. After
 * either branch, the entry's selected flag is flipped and the list is redrawn.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.model.ToggleEntry;

final class WebsiteTypeItemClickListener implements AdapterView.OnItemClickListener
{
    final WebsiteTypeActivity activity;

    WebsiteTypeItemClickListener(final WebsiteTypeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        ToggleEntry entry = (ToggleEntry) activity.siteAdapter.getItem(position);
        if (entry.selected)
        {
            // 已经选中，就要移除选中项
            Toast.makeText(activity, "移除成功:" + entry.title, Toast.LENGTH_SHORT).show();
            // Example: a site added earlier on this screen is in addedSites, so removing it only
            // drops that entry. A site that was already selected before is not in that list, so a
            // deletion record is queued instead.
            if (!WebsiteTypeActivity.removeByUrl(activity.addedSites, entry.url))
            {
                AppInfo deletedSite = new AppInfo();
                deletedSite.title = entry.title;
                deletedSite.icon = WebsiteTypeActivity.getFaviconUrl(entry.url);
                deletedSite.url = entry.url;
                deletedSite.canDelete = true;
                // The type is the current category's code parsed as an integer; a code that is not
                // numeric throws NumberFormatException.
                deletedSite.type = Integer.parseInt(activity.typeData.results.get(activity.typeIndex).code);
                activity.deletedSites.add(deletedSite);
            }
        }
        else
        {
            // 没有选中，就要选中该项
            Toast.makeText(activity, "添加成功:" + entry.title, Toast.LENGTH_SHORT).show();
            if (!WebsiteTypeActivity.removeByUrl(activity.deletedSites, entry.url))
            {
                AppInfo addedSite = new AppInfo();
                addedSite.title = entry.title;
                addedSite.icon = WebsiteTypeActivity.getFaviconUrl(entry.url);
                addedSite.url = entry.url;
                addedSite.canDelete = true;
                addedSite.type = Integer.parseInt(activity.typeData.results.get(activity.typeIndex).code);
                activity.addedSites.add(addedSite);
            }
        }

        // 界面需要更新
        entry.selected = !entry.selected;
        activity.siteAdapter.notifyDataSetInvalidated();
    }
}
