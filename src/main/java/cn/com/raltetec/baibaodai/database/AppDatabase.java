/*
 * Keeps one shared SQLite helper over two tables, one for website entries and one for local app
 * entries, and converts their rows to and from AppInfo objects. The tables are created with "if
 * not exists" from the constructor rather than in onCreate, and onUpgrade is empty, so editing a
 * create statement never alters a table that already exists on the device. Every public data
 * method is synchronized on the single instance and gets the database through getReadableDatabase.
 * Most of them close it before returning, so the next call reopens it.
 */
package cn.com.raltetec.baibaodai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.util.AppUtils;

import java.util.ArrayList;

public final class AppDatabase extends SQLiteOpenHelper {

	/**
	 * Schema version passed to SQLiteOpenHelper; because onUpgrade is empty, raising it runs no
	 * migration.
	 */
	private static final int VERSION = 3;

	private static final String DATABASE_NAME = "BAODAODAI_DATABASE";

	/**
	 * WEBSITE_TABLE
	 */
	private static final String WEBSITE_TABLE = "WEBSITE_TABLE";

	private static final String WE_ID = "id";
	private static final String WE_FIRSTSPELL = "firstspell";
	/**
	 * Holds 0 for a deletable entry and 1 otherwise. The inserts write it under the key
	 * "canBeDelete", which SQLite matches to this column because column names are
	 * case-insensitive.
	 */
	private static final String WE_CAN_BE_DELETE = "canbedelete";
	private static final String WE_ICON_BG = "gridbg";
	private static final String WE_NODE_ID = "nodeid";
	private static final String WE_PARENT_NAME = "parentname";
	/**
	 * insertWebsiteApp writes appInfo.type both here and into WE_APPTYPE, while getWebsiteApps
	 * reads it back only from this column.
	 */
	private static final String WE_TYPE = "type";
	private static final String WE_APPNAME = "appname";
	private static final String WE_APPTYPE = "apptype";
	private static final String WE_PACKAGENAME = "packagename";
	private static final String WE_ICONNAME = "iconname";
	private static final String WE_ICON = "icon";
	private static final String WE_STATE = "state";
	private static final String WE_TIME = "time";
	private static final String WE_URL = "url";

	/**
	 * LOCAL_APP_TABLE
	 */
	private static final String LOCAL_APP_TABLE = "LOCAL_APP_TABLE";

	/**
	 * Each LA_ name that has a WE_ twin repeats the same string, and createTables builds
	 * LOCAL_APP_TABLE from the WE_ constants, so both sets address the same columns.
	 */
	private static final String LA_FIRSTSPELL = "firstspell";
	private static final String LA_PARENT_NAME = "parentname";
	private static final String LA_DESCRIBE = "des";
	private static final String LA_APPNAME = "appname";
	private static final String LA_APPTYPE = "apptype";
	private static final String LA_PACKAGENAME = "packagename";
	private static final String LA_ICONNAME = "iconname";
	private static final String LA_FILELENGTH = "filelength";
	private static final String LA_DOWNLOADEDLENGTH = "downloadedlength";
	private static final String LA_PROGRESS = "progress";
	private static final String LA_STATE = "state";
	private static final String LA_URL = "url";

	private static AppDatabase instance;

	/**
	 * Calling getReadableDatabase here opens the database file, creating it if needed, and then
	 * runs both create statements, so the tables exist before getInstance returns.
	 */
	private AppDatabase(final Context context) {
		super(context, DATABASE_NAME, null, VERSION);
		// 建表
		createTables(getReadableDatabase());
	}

	/**
	 * Builds the shared instance lazily under the class lock; only the first caller's context
	 * reaches the constructor, and later arguments are ignored.
	 */
	public static synchronized AppDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new AppDatabase(context);
		}
		return instance;
	}

	private synchronized void createTables(final SQLiteDatabase database) {
		// Numeric fields such as state are declared text, so integers put through ContentValues
		// are stored under text affinity as decimal strings, which findLocalApp parses back.
		final String createWebsiteTableSql = "create table if not exists " + WEBSITE_TABLE
				+ "(" + WE_ID + " integer primary key autoincrement ,"
				+ WE_FIRSTSPELL + " text," + WE_CAN_BE_DELETE + " integer,"
				+ WE_ICON_BG + " text," + WE_NODE_ID + " text,"
				+ WE_PARENT_NAME + " text," + WE_TYPE + " text,"
				+ WE_APPNAME + " text," + WE_APPTYPE + " text,"
				+ WE_PACKAGENAME + " text," + WE_ICONNAME + " text,"
				+ WE_ICON + " BLOB," + WE_STATE + " text," + WE_TIME
				+ " text," + WE_URL + " text" + ")";

		// The local app table reuses the website columns except gridbg, nodeid and type, and adds
		// des, progress, filelength and downloadedlength.
		final String createLocalAppTableSql = "create table if not exists " + LOCAL_APP_TABLE
				+ "(" + WE_ID + " integer primary key autoincrement ,"
				+ WE_FIRSTSPELL + " text," + WE_CAN_BE_DELETE + " integer,"
				+ WE_PARENT_NAME + " text," + WE_APPNAME + " text,"
				+ LA_DESCRIBE + " text," + WE_APPTYPE + " text,"
				+ WE_PACKAGENAME + " text," + WE_ICONNAME + " text,"
				+ WE_ICON + " BLOB," + WE_STATE + " text,"
				+ LA_PROGRESS + " text," + LA_FILELENGTH + " text,"
				+ LA_DOWNLOADEDLENGTH + " text," + WE_TIME + " text,"
				+ WE_URL + " text" + ")";

		database.execSQL(createWebsiteTableSql);
		database.execSQL(createLocalAppTableSql);
	}

	/**
	 * 获取所有的网页信息
	 */
	public synchronized ArrayList getWebsiteApps() {
		ArrayList result = new ArrayList();
		SQLiteDatabase database = getReadableDatabase();
		// Reads every row in table order with no filter; an empty table gives an empty list.
		Cursor cursor = database.query(WEBSITE_TABLE, null, null, null, null,
				null, null);
		while (cursor.moveToNext()) {
			String appname = cursor.getString(cursor
					.getColumnIndex(WE_APPNAME));
			String packagename = cursor.getString(cursor
					.getColumnIndex(WE_PACKAGENAME));
			String iconname = cursor.getString(cursor
					.getColumnIndex(WE_ICONNAME));
			String url = cursor.getString(cursor.getColumnIndex(WE_URL));
			String gridbg = cursor.getString(cursor.getColumnIndex(WE_ICON_BG));
			String parentName = cursor.getString(cursor.getColumnIndex(WE_PARENT_NAME));
			String nodeId = cursor.getString(cursor.getColumnIndex(WE_NODE_ID));
			int canBeDelete = cursor.getInt(cursor.getColumnIndex(WE_CAN_BE_DELETE));
			int addType = cursor.getInt(cursor.getColumnIndex(WE_TYPE));
			
			AppInfo info = new AppInfo();
			info.title = appname;
			info.packageName = packagename;
			info.icon = iconname;
			info.url = url;
			// Inverts the stored flag: a stored 0 gives canDelete true and a stored 1 gives false,
			// matching how insertWebsiteApp writes it.
			info.canDelete = canBeDelete == 0;
			info.gridBackground = gridbg;
			info.type = addType;
			info.parentName = parentName;
			info.nodeId = nodeId;

			result.add(info);
		}
		cursor.close();
		database.close();
		return result;
	}

	/**
	 * 插入网页记录
	 */
	public synchronized void insertWebsiteApp(AppInfo appInfo) {
		SQLiteDatabase database = getReadableDatabase();
		ContentValues contentValues = new ContentValues();

		String firstSpell = appInfo.title;
		// The firstspell column is derived from the title through AppUtils.getFirstSpell, and the
		// title is stored unchanged in appname.
		contentValues.put(WE_FIRSTSPELL, AppUtils.getFirstSpell(firstSpell));
		contentValues.put(WE_APPNAME, appInfo.title);
		contentValues.put(WE_PACKAGENAME, appInfo.packageName);
		contentValues.put(WE_ICONNAME, appInfo.icon);
		contentValues.put(WE_URL, appInfo.url);
		contentValues.put(WE_APPTYPE, appInfo.type);
		contentValues.put("canBeDelete", appInfo.canDelete ? 0 : 1);
		contentValues.put(WE_ICON_BG, appInfo.gridBackground);
		contentValues.put(WE_TYPE, appInfo.type);
		contentValues.put(WE_PARENT_NAME, appInfo.parentName);
		contentValues.put(WE_NODE_ID, appInfo.nodeId);
		
		// No column besides id is unique, so inserting the same url twice yields two rows, and
		// deleteWebsite would then remove both.
		database.insert(WEBSITE_TABLE, null, contentValues);
		database.close();
	}

	/**
	 * 查询网页地址
	 */
	public synchronized boolean hasWebsiteUrl(String url) {
		boolean result = false;
		SQLiteDatabase database = getReadableDatabase();
		// Projects the constant 1 for each matching row, so a match is detected without reading
		// any column; result stays false only when no row matches.
		Cursor cursor = database.query(WEBSITE_TABLE, new String[] { "1" },
				WE_URL + "=?", new String[] { url }, null, null, null);
		while (cursor.moveToNext()) {
			if (cursor.getCount() > 0) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * 查询网页条数
	 * 
	 */
	public synchronized int countWebsites() {
		int result = 0;
		// count(*) always yields exactly one row, so moveToFirst needs no check, and an empty
		// table gives 0.
		String sql = "select count(*) from " + WEBSITE_TABLE;
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		result = cursor.getInt(0);
		cursor.close();
		database.close();
		return result;
	}

	/**
	 * 删除网页 返回被删的条数
	 */
	public synchronized long deleteWebsite(String url) {
		SQLiteDatabase database = getReadableDatabase();
		// Removes every row with this url and returns how many were removed, or 0 when none
		// matched.
		long result = database.delete(WEBSITE_TABLE, WE_URL + " = ?",
				new String[] { url });
		database.close();
		return result;
	}

	
	/**
	 * Mirrors insertWebsiteApp with the download fields added; fileLength, downloadedLength,
	 * progress, state and type land in text columns as strings.
	 */
	public synchronized void insertLocalApp(AppInfo appInfo) {
		SQLiteDatabase database = getReadableDatabase();
		ContentValues contentValues = new ContentValues();

		String firstSpell = appInfo.title;
		contentValues.put(LA_FIRSTSPELL, AppUtils.getFirstSpell(firstSpell));
		contentValues.put(LA_PARENT_NAME, appInfo.parentName);
		contentValues.put(LA_APPNAME, appInfo.title);
		contentValues.put(LA_PACKAGENAME, appInfo.packageName);
		contentValues.put(LA_ICONNAME, appInfo.icon);
		contentValues.put(LA_FILELENGTH, appInfo.fileLength);
		contentValues.put(LA_DOWNLOADEDLENGTH, appInfo.downloadedLength);
		contentValues.put(LA_PROGRESS, appInfo.progress);
		contentValues.put(LA_STATE, appInfo.state);
		contentValues.put(LA_URL, appInfo.url);
		contentValues.put(LA_APPTYPE, appInfo.type);
		contentValues.put(LA_DESCRIBE, appInfo.description);
		contentValues.put("canBeDelete", appInfo.canDelete ? 0 : 1);

		database.insert(LOCAL_APP_TABLE, null, contentValues);
		database.close();
	}
	
	
	/**
	 * 根据应用名查找应用
	 */
	public synchronized AppInfo findLocalApp(String appName) {
		AppInfo info = null;
		SQLiteDatabase database = getReadableDatabase();
		String whereClause = LA_APPNAME + " = ?";
		// Rows come ordered by firstspell and each pass overwrites info, so when several rows
		// share the name, the last one in that order is returned; with no match the method returns
		// null.
		Cursor cursor = database.query(LOCAL_APP_TABLE, null, whereClause, new String[] { appName }, null, null, WE_FIRSTSPELL + " ASC");
		while (cursor.moveToNext()) {
			info = new AppInfo();
			
			String firstspell = cursor.getString(cursor.getColumnIndex(LA_FIRSTSPELL));
			String appname = cursor.getString(cursor.getColumnIndex(LA_APPNAME));
			String packagename = cursor.getString(cursor.getColumnIndex(LA_PACKAGENAME));
			String iconname = cursor.getString(cursor.getColumnIndex(LA_ICONNAME));
			String filelength = cursor.getString(cursor.getColumnIndex(LA_FILELENGTH));
			String downloadedlength = cursor.getString(cursor.getColumnIndex(LA_DOWNLOADEDLENGTH));
			String progress = cursor.getString(cursor.getColumnIndex(LA_PROGRESS));
			String state = cursor.getString(cursor.getColumnIndex(LA_STATE));
			String url = cursor.getString(cursor.getColumnIndex(LA_URL));
			String apptype = cursor.getString(cursor.getColumnIndex(LA_APPTYPE));
			String describe = cursor.getString(cursor.getColumnIndex(LA_DESCRIBE));
			
			info.title = appname;
			info.packageName = packagename;
			info.icon = iconname;
			// Expects each numeric column to hold a decimal string; a null or non-numeric value
			// makes Integer.parseInt throw NumberFormatException out of this method.
			info.fileLength = Integer.parseInt(filelength);
			info.downloadedLength = Integer.parseInt(downloadedlength);
			info.progress = Integer.parseInt(progress);
			info.state = Integer.parseInt(state);
			info.url = url;
			info.type = Integer.parseInt(apptype);
			// canDelete and parentName are written by insertLocalApp but are not read back here.
			info.firstSpell = firstspell;
			info.description = describe;
		}
		cursor.close();
		database.close();
		return info;
	}

	/**
	 * Empty; table creation happens in createTables, which the constructor calls on each
	 * construction.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Empty, so a version change only records the new number, and existing tables keep their
	 * columns.
	 */
	@Override
	public synchronized void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {

	}

}
