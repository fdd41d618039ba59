/*
 * Sends one analytics event to the Umeng agent and also queues a matching LogEntry upload through
 * TaskManager, using a statUploadRequest Request that carries the entry in its extra field.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.LogEntry;
import cn.com.raltetec.baibaodai.util.DateUtil;

public final class UmengAnalytics {

	public static void recordEvent(Context context, String activityName, String tagName, String name) {
		try {
			// A null or empty name sends the event with no label. Otherwise name is sent as the
			// event's label.
			if (name != null && !"".equals(name)) {
				MobclickAgent.onEvent(context, tagName, name);
			} else {
				MobclickAgent.onEvent(context, tagName);
			}
			LogEntry l = new LogEntry();
			l.os = AppConstants.platform;
			l.osVersion = Build.VERSION.RELEASE;
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// The channel comes from the UMENG_CHANNEL meta-data in the app manifest.
			l.channelId = appInfo.metaData.getString("UMENG_CHANNEL");
			l.time = DateUtil.getTimestamp();
			// appKey holds the calling section's name (activityName), not an application key.
			l.appKey = activityName;
			l.eventId = tagName;
			l.subEventId = name;
			Request r = new Request(AppConstants.statUploadRequest, null);
			r.extra = l;
			TaskManager.getInstance().dispatch(r);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
