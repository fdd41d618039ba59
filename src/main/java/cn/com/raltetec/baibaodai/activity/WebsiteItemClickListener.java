/*
 * Handles taps on the grid of websites and apps, and does so only outside edit mode. The add tile,
 * recognised by its icon tag, opens UsefulNumbersActivity for a result. Any other tile is looked
 * up again in the app database by its title. Entries of type 1 launch the installed app, or, if it
 * is missing, open UsefulNumbersActivity with that entry. All other types open the in-app browser
 * with the tile's title, its URL and whether that URL is already collected.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.ui.adapter.DragGridAdapter;
import cn.com.raltetec.baibaodai.ui.adapter.GridViewHolder;
import cn.com.raltetec.baibaodai.util.PackageUtil;

final class WebsiteItemClickListener implements AdapterView.OnItemClickListener
{
    final WebsiteActivity activity;
    
    private final DragGridAdapter adapter;

    WebsiteItemClickListener(final WebsiteActivity activity, final DragGridAdapter adapter)
    {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        // 获取gridview的值(drawable的tag)
        String tag = (String) ((ImageView) view.findViewById(R.id.item_icon)).getTag();

        // 非编辑模式下 且 有添加项的处理
        if (!adapter.isEditMode() && "addApp".equals(tag))
        {
        	Intent intent = new Intent(activity, UsefulNumbersActivity.class);
            // Started with request code 0, so the result comes back to the website activity.
            activity.startActivityForResult(intent, 0);
        }
        // 非编辑模式下 且 应用类型
        else if (!adapter.isEditMode())
        {
            // The holder's item supplies only the title used to look up the full stored
            // record.
            GridViewHolder holder = (GridViewHolder) view.getTag();

            // 获取点击的appInfo
            AppInfo clickApp = holder.item;

            // 以名字为key，拿到某一个app完整的信息
            AppInfo currentApp = AppDatabase.getInstance(activity).findLocalApp(clickApp.title);

            // 启动网址或本地
            if (currentApp.type == 1)
            {
                // 拿到应用的包名
                String packageName = currentApp.packageName;

                // 如果包名存在，即安装了
                if (PackageUtil.isPackageInstalled(activity, packageName))
                {
                    // 启动应用
                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance of the
                    // target rather than stacking another copy on top.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(launchIntent);
                }
                // 未安装
                else
                {
                	Intent intent = new Intent(activity, UsefulNumbersActivity.class);
                	// The full stored entry, not the tapped tile's item, goes in the catalog
                	// extra.
                	intent.putExtra("catalog", currentApp);
                    activity.startActivity(intent);
                }
            }
            else
            {
                // 使用intent跳入浏览器界面
                Intent intent = new Intent(activity, BrowserActivity.class);
                // Browser tiles use the tapped tile's own title and URL rather than the stored
                // entry.
                intent.putExtra("title", clickApp.title);
                intent.putExtra("url", clickApp.url);
                boolean collected = AppDatabase.getInstance(activity).hasWebsiteUrl(clickApp.url);
                intent.putExtra("collected", collected);
                activity.startActivity(intent);
            }
        }
    }
}
