/*
 * Keeps a list of private album entries in a PrivateAlbum table and maps them to and from
 * PageInfo: title is stored as name, link as timestamp, and the generated id comes back as page.
 * The constructor creates the table if it is missing, and each method opens, uses and closes the
 * database itself.
 */
package cn.com.raltetec.baibaodai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.PageInfo;

import java.util.ArrayList;

public final class PrivateAlbumDatabase extends SQLiteOpenHelper {

	private final String createTableSql = "create table if not exists PrivateAlbum(id integer primary key autoincrement ,timestamp text null , name text not null)";

	public PrivateAlbumDatabase(Context context) {
		// Version 3 with an empty onUpgrade, so a version change keeps the existing rows.
		super(context, AppConstants.databaseName, null,3);
		SQLiteDatabase db = getReadableDatabase();
		db.execSQL(createTableSql);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Newest first, since autoincrement ids grow with each insert.
	 */
	public ArrayList getAlbums() {
		ArrayList list = new ArrayList();
		SQLiteDatabase db = getReadableDatabase();
		String orderBy = "id DESC";
		Cursor cur = db.query("PrivateAlbum", null, null, null, null, null,
				orderBy);
		while (cur.moveToNext()) {
			PageInfo item = new PageInfo();
			int id = cur.getInt(cur.getColumnIndex("id"));
			String name = cur.getString(cur.getColumnIndex("name"));
			String timestamp = cur.getString(cur.getColumnIndex("timestamp"));
			item.page = id;
			item.title = name;
			item.link = timestamp;
			list.add(item);
		}
		cur.close();
		db.close();
		return list;
	}

	/**
	 * name is declared not null, so an item with a null title is rejected by SQLite, and insert
	 * then returns -1 instead of throwing.
	 */
	public void insertAlbum(PageInfo item) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("name", item.title);
		values.put("timestamp", item.link);
		db.insert("PrivateAlbum", null, values);
		db.close();
	}

	/**
	 * Deletes by name, so every album sharing this title is removed, not only this item's row.
	 */
	public void deleteAlbum(PageInfo item) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete("PrivateAlbum", "name = ?",
				new String[] { item.title });
		db.close();
	}
}
