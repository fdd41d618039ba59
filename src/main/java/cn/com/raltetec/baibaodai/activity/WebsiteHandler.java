/*
 * Stores the website entries when the request result arrives and then rebuilds the pages. Only
 * messages whose what equals websiteAddRequest are handled.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.model.AppInfo;

final class WebsiteHandler extends Handler {
	final WebsiteActivity activity;

	WebsiteHandler(WebsiteActivity a) {
		activity = a;
	}

	public final void handleMessage(Message msg) {
		if (msg.what == AppConstants.websiteAddRequest) {
			@SuppressWarnings("unchecked")
			ArrayList<AppInfo> pres = (ArrayList<AppInfo>) msg.obj;
			Context context = activity.getApplicationContext();
			for (AppInfo pre : pres) {
				// Each entry is inserted into both the website and the local-app tables.
				AppDatabase.getInstance(context).insertWebsiteApp(pre);
				AppDatabase.getInstance(context).insertLocalApp(pre);
			}
			// initPages runs after all inserts, so the pages are built from the updated tables.
			activity.initPages();
		}
	}
}
