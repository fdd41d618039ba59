/*
 * Deletes one site from Website2Activity's paged grid when a "website.del" broadcast arrives with
 * a position on the current page. After range checks it removes the site from the page, from the
 * flat websites list and from AppDatabase. It then pulls the first item of each following page
 * back one page, so the pages stay packed. A page view and its indicator are dropped once that
 * page empties. All the state changed here belongs to the activity: workSpace, pages, websites,
 * pageSize and pageStateView.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.model.GridHolder;

public class Website2AppDelReceiver extends BroadcastReceiver {
	
	final Website2Activity activity;
	
	public Website2AppDelReceiver(Website2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("website.del")) {
			int currentPage = activity.workSpace.getCurrentPage();
			// A missing position reads as 0, the first cell.
			int position = intent.getIntExtra("position", 0);
			if (currentPage < 0 || currentPage >= activity.pages.size()) {
				return;
			}
			GridHolder page = (GridHolder) activity.pages.get(currentPage);
			// Out-of-range positions are ignored, and so are indices past the end of websites,
			// which is indexed as pageSize * page + position.
			if (position < 0 || position >= page.items.size()
					|| activity.pageSize * currentPage + position >= activity.websites.size()) {
				return;
			}
			for (int i = currentPage; i < activity.pages.size(); i++) {	
				GridHolder curr = (GridHolder) activity.pages.get(i);								
				if (i == currentPage) {
					AppInfo app = (AppInfo) curr.items.get(position);
					curr.items.remove(position);
					// With pageSize 8, position 3 on page 1 removes websites index 11.
					activity.websites.remove(activity.pageSize * i+position);
					curr.adapter.notifyDataSetChanged();
					AppDatabase.getInstance(context)
							.deleteWebsite(app.url);
				}				
				// Example: with pages of 8 and 1 items, deleting on page 0 leaves 7, the single
				// item moves up to make 8, and the emptied page 1 is removed, which also ends the
				// loop.
				if (i < activity.pages.size() - 1) {	
					GridHolder next = (GridHolder) activity.pages.get(i + 1);
					AppInfo app = (AppInfo) next.items.get(0);
					curr.items.add(app);
					next.items.remove(0);
					curr.adapter.notifyDataSetChanged();
					next.adapter.notifyDataSetChanged();
					if (next.items.size() == 0) {
						activity.workSpace.removeViewAt(i + 1);
						activity.pages.remove(activity.pages.size() - 1);
						activity.pageStateView.removePage();
					}
				} else {
					// Page 0 is kept even when empty, and the view scrolls back before a later
					// page is removed.
					if (i != 0 && curr.items.size() == 0) {
						activity.workSpace.scrollToPage(i - 1);						
						activity.workSpace.removeViewAt(i);
						activity.pages.remove(activity.pages.size() - 1);
						activity.pageStateView.removePage();
					}
				}
			}
		}
	}
}
