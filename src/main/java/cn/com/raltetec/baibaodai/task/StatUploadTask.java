/*
 * Handles the single LogEntry in request.extra. When AppConstants.uploadStatsImmediately is set it
 * uploads the entry at once, otherwise it stores the entry in StatDatabase for
 * StatBatchUploadTask. The listener is never called, and errors are printed only.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;
import android.util.Log;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.StatDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.ServerApi;
import cn.com.raltetec.baibaodai.model.LogEntry;

import java.util.ArrayList;

/**
 * upload a logging stat directly, or store it locally for a later batch upload
 * 
 */
public final class StatUploadTask extends BaseTask {

	public StatUploadTask(Context context, Request request) {
		super(context, request);
	}

	@Override
	public void run() {
		try {
			LogEntry task = (LogEntry) request.extra;
			Log.e("info", task.appKey + task.eventId + task.subEventId);
			if (AppConstants.uploadStatsImmediately) {
				// uploadData takes a list, so the single entry is wrapped in one. The reply is not
				// read, and an entry whose upload fails is not stored locally.
				ArrayList<LogEntry> datas = new ArrayList<LogEntry>();
				datas.add(task);
				ServerApi.uploadData(context, datas);
			} else {
				// Only these seven fields go into the table.
				StatDatabase.getInstance(context).insertStat(task.os, task.osVersion, task.appKey, task.channelId, task.time, task.eventId, task.subEventId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
