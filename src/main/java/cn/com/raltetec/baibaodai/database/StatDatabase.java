/*
 * Keeps event log rows in a local SQLite table named stat_log and gives them back as LogEntry
 * objects. A single shared helper is built on the first request, and its constructor runs a
 * create-if-not-exists statement, because onCreate and onUpgrade leave the schema alone. Callers
 * insert one row per event, read all rows, then delete all rows. Each of those calls opens the
 * database and closes it itself.
 */
package cn.com.raltetec.baibaodai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.LogEntry;

import java.util.ArrayList;

/**
 * a table to save log record,
 * 
 */
public final class StatDatabase extends SQLiteOpenHelper {

	/**
	 * Apart from the autoincrement id, every column is nullable text, and bak1 to bak7 are never
	 * written or read here. The spelling channnelid is the real column name, so insertStat and
	 * getAllStats must use it exactly as written.
	 */
	private final String createTableSql = "create table if not exists stat_log(id integer primary key autoincrement ,os text  null,osversion text  null,appkey text  null,channnelid text  null,time text  null,eventid text  null,subeventid text  null,bak1 text  null,bak2 text  null,bak3 text  null,bak4 text  null,bak5 text  null,bak6 text  null,bak7 text  null)";
	private static StatDatabase instance;

	/**
	 * Builds the helper on the first call from that call's context and returns the same object
	 * after that, so the context passed to later calls is ignored.
	 */
	public static StatDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new StatDatabase(context);
		}
		return instance;
	}

	private StatDatabase(Context context) {
		// Database version 3 is passed to the base helper.
		super(context, AppConstants.databaseName, null, 3);
		// Opening the database and running the create statement here is what makes stat_log exist
		// on every database file, old or new. If it fails, the stack trace is printed and
		// construction carries on.
		SQLiteDatabase database = getReadableDatabase();
		try {
			database.execSQL(createTableSql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Queries the whole table with no selection or order and copies seven columns of each row into
	 * a new LogEntry; id and the bak columns are left out. The result is a raw ArrayList of
	 * LogEntry. It is empty when the table has no rows or when reading fails early.
	 */
	public ArrayList getAllStats() {
		SQLiteDatabase database = null;
		Cursor cursor = null;
		ArrayList result = new ArrayList();
		try {
			database = getReadableDatabase();
			cursor = database.query("stat_log", null, null, null, null, null,
					null);
			while (cursor.moveToNext()) {
				String os = cursor.getString(cursor.getColumnIndex("os"));
				String appkey = cursor.getString(cursor
						.getColumnIndex("appkey"));
				String channnelid = cursor.getString(cursor
						.getColumnIndex("channnelid"));
				String eventid = cursor
						.getString(cursor.getColumnIndex("eventid"));
				String subeventid = cursor.getString(cursor
						.getColumnIndex("subeventid"));
				String osversion = cursor.getString(cursor
						.getColumnIndex("osversion"));
				String time = cursor.getString(cursor.getColumnIndex("time"));
				LogEntry item = new LogEntry();
				item.os = os;
				item.osVersion = osversion;
				item.appKey = appkey;
				item.channelId = channnelid;
				item.eventId = eventid;
				item.subEventId = subeventid;
				item.time = time;
				// Logs each event id at error level under the tag "info". Appending "" makes a
				// null id print as "null".
				Log.e("info", eventid + "");
				result.add(item);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			database.close();
		}
		return result;
	}

	/**
	 * Writes one row with the seven given values. The bak columns stay null and SQLite assigns the
	 * id. Errors are printed and never thrown, so the caller cannot tell whether the insert
	 * happened.
	 */
	public void insertStat(String os, String osversion, String appkey,
			String channnelid, String time, String eventid, String subeventid) {
		SQLiteDatabase database = null;
		try {
			database = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("os", os);
			values.put("osversion", osversion);
			values.put("appkey", appkey);
			values.put("channnelid", channnelid);
			values.put("time", time);
			values.put("eventid", eventid);
			values.put("subeventid", subeventid);
			database.insert("stat_log", null, values);
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.close();
		}
	}

	/**
	 * Passing a null where clause to delete removes every row in stat_log.
	 */
	public void clearStats() {
		SQLiteDatabase database = null;
		try {
			database = getWritableDatabase();
			database.delete("stat_log", null, null);
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.close();
		}
	}
}
