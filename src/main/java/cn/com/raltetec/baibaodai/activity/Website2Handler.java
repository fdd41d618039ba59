/*
 * Stores the default website entries when the request result arrives, marks the first start as
 * done, and rebuilds the page. Only messages whose what equals websiteAddRequest are handled.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class Website2Handler extends Handler {
	final Website2Activity activity;

	Website2Handler(Website2Activity a) {
		activity = a;
	}

	public final void handleMessage(Message msg) {
		if (msg.what == AppConstants.websiteAddRequest) {
			// The "first_start" flag is set before the inserts, so it stays set even if an insert
			// fails.
			SharedPrefs.setFlag(activity.getApplicationContext(),
					"first_start");
			@SuppressWarnings("unchecked")
			ArrayList<AppInfo> pres = (ArrayList<AppInfo>) msg.obj;
			Context context = activity.getApplicationContext();
			for (AppInfo pre : pres) {
				// Each entry goes into both the website table and the local-app table.
				AppDatabase.getInstance(context).insertWebsiteApp(pre);
				AppDatabase.getInstance(context).insertLocalApp(pre);
			}
			// setupContent runs after all inserts, so the rebuilt grid sees the new rows.
			activity.setupContent();
		}
	}
}
