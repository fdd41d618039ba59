/*
 * Stores content items, collection entries and page-range area records in one SQLite database
 * through a single shared helper. getInstance hands out the one instance. Its constructor opens
 * the database, which lets the helper run onUpgrade when the stored version differs, and then runs
 * the three create-if-missing statements. Every query or write method opens the database through
 * one of the two lock-guarded openers, does one operation and closes it in a finally block.
 * Failures are printed and swallowed, so readers return whatever list was built so far and writers
 * do nothing. Content and collection rows share one column layout and are read back into
 * ContentItem objects whose parts come from parsing the stored detail text.
 */
package cn.com.raltetec.baibaodai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.Record;
import cn.com.raltetec.baibaodai.parse.ContentPartsHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;

import java.util.ArrayList;

public final class HappyDatabase extends SQLiteOpenHelper {
	/**
	 * happy_cotent and happy_cotent_collection have identical columns, so insertContent and
	 * insertCollection write the same field set and both are read back the same way.
	 */
	private final String contentTableSql = "create table if not exists happy_cotent(id integer primary key autoincrement ,contentid integer,name text  null,icon text  null,intro text  null,srctime text  null,src text  null,tops text  null,downs text  null,detail text  null,html text  null,sortkey text  null,bak1 text  null,bak2 text  null,bak3 text  null,bak4 text  null,bak5 text  null,bak6 text  null,bak7 text  null)";
	private final String collectionTableSql = "create table if not exists happy_cotent_collection(id integer primary key autoincrement ,contentid integer,name text  null,icon text  null,intro text  null,srctime text  null,src text  null,tops text  null,downs text  null,detail text  null,html text  null,sortkey text  null,bak1 text  null,bak2 text  null,bak3 text  null,bak4 text  null,bak5 text  null,bak6 text  null,bak7 text  null)";
	/**
	 * startid, endid and maxid are text columns, so range queries on them must cast to integers.
	 */
	private final String areaTableSql = "create table if not exists happy_area(id integer primary key autoincrement ,sortkey text  null,sortname text  null,startid text  null,endid text  null,maxid text  null,downloadsign integer,bak1 text  null,bak2 text  null,bak3 text  null,bak4 text  null,bak5 text  null,bak6 text  null,bak7 text  null)";
	public static String databaseName = "happyDatabase";
	/**
	 * Lazily created singleton shared by every getInstance caller; the Context passed on the first
	 * call is the one the helper keeps.
	 */
	private static HappyDatabase instance = null;

	public static HappyDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new HappyDatabase(context);
		}
		return instance;
	}

	private HappyDatabase(Context context) {
		// Version 5: opening a database stored at a lower version runs onUpgrade, which drops all
		// three tables.
		super(context, databaseName, null, 5);
		// Opening here triggers the version check first, so the create statements below rebuild
		// any tables onUpgrade has just dropped; onCreate stays empty because these statements do
		// the creating. If opening fails, db is null and the resulting exception is caught below.
		SQLiteDatabase db = openReadableDatabase();
		try {
			db.execSQL(contentTableSql);
			db.execSQL(areaTableSql);
			db.execSQL(collectionTableSql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops contents, collections and areas alike with nothing migrated; the constructor then
		// recreates the tables empty.
		db.execSQL(" DROP TABLE IF EXISTS happy_cotent");
		db.execSQL(" DROP TABLE IF EXISTS happy_cotent_collection");
		db.execSQL(" DROP TABLE IF EXISTS happy_area");
	}

	/**
	 * The read and write openers use separate locks, so each serialises only opens of its own
	 * kind, and a readable and a writable open can run at the same time.
	 */
	private static byte[] readLock = new byte[1];

	private static byte[] writeLock = new byte[1];

	/**
	 * Returns null instead of throwing when the database cannot be opened; callers then fail
	 * inside their own try block and return an empty result or do nothing.
	 */
	private SQLiteDatabase openReadableDatabase() {
		synchronized (readLock) {
			SQLiteDatabase sqLiteDatabase;
			try {
				sqLiteDatabase = getReadableDatabase();
			} catch (Exception e) {
				sqLiteDatabase = null;
			}
			return sqLiteDatabase;
		}
	}

	private SQLiteDatabase openWritableDatabase() {
		synchronized (writeLock) {
			SQLiteDatabase sqLiteDatabase = null;
			try {
				sqLiteDatabase = getWritableDatabase();
			} catch (Exception e) {
			}
			return sqLiteDatabase;
		}
	}

	/**
	 * Returns every collected item, highest contentid first, with no limit on the count.
	 */
	public ArrayList getCollections() {
		ArrayList list = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cur = null;
		try {
			db = openReadableDatabase();
			String orderBy = "contentid desc";
			cur = db.query("happy_cotent_collection", null, null, null, null, null, orderBy);
			while (cur.moveToNext()) {
				int contentId = cur.getInt(cur.getColumnIndex("contentid"));
				String name = cur.getString(cur.getColumnIndex("name"));
				String icon = cur.getString(cur.getColumnIndex("icon"));
				String intro = cur.getString(cur.getColumnIndex("intro"));
				String srctime = cur.getString(cur.getColumnIndex("srctime"));
				String src = cur.getString(cur.getColumnIndex("src"));
				String tops = cur.getString(cur.getColumnIndex("tops"));
				String downs = cur.getString(cur.getColumnIndex("downs"));
				String detail = cur.getString(cur.getColumnIndex("detail"));
				String html = cur.getString(cur.getColumnIndex("html"));
				String sortkey = cur.getString(cur.getColumnIndex("sortkey"));
				// A fresh handler per row keeps one item's parsed parts out of the next item.
				ContentPartsHandler parser = new ContentPartsHandler();
				XmlParser.parse(parser, detail);
				ContentItem item = new ContentItem();
				item.id = contentId;
				item.title = name;
				item.imageUrl = icon;
				item.date = srctime;
				item.source = src;
				item.tops = tops;
				item.downs = downs;
				item.sortKey = sortkey;
				item.detail = detail;
				item.htmlUrl = html;
				item.parts = parser.parts;
				list.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			if (db != null)
				db.close();
		}
		return list;
	}

	/**
	 * isOld == 0 returns the areas whose id range contains pageId; any other value returns every
	 * area that starts below pageId. Both are ordered by start id, highest first. Example: with
	 * areas 100–120 and 80–99 and pageId "110", isOld 0 yields only 100–120, while isOld 1 yields
	 * 100–120 and then 80–99.
	 */
	public ArrayList getAreas(String sortKey, String pageId, int isOld) {
		SQLiteDatabase db = null;
		ArrayList list = new ArrayList();
		Cursor cur = null;
		try {
			db = openReadableDatabase();
			// The ids are kept as text; the casts compare and order them as numbers.
			if (isOld == 0) {
				cur = db.query("happy_area", null, "sortkey=? and cast(startid as integer)<=? and cast(endid as integer)>=?", new String[] { sortKey,
						pageId, pageId }, null, null, "cast(startid as integer) desc");
			} else {
				cur = db.query("happy_area", null, "sortkey=? and cast(startid as integer)< ? ", new String[] { sortKey, pageId }, null,
						null, "cast(startid as integer) desc");
			}
			while (cur.moveToNext()) {
				String sortName = cur.getString(cur.getColumnIndex("sortname"));
				String startid = cur.getString(cur.getColumnIndex("startid"));
				String endid = cur.getString(cur.getColumnIndex("endid"));
				String maxid = cur.getString(cur.getColumnIndex("maxid"));
				int downloadsign = cur.getInt(cur.getColumnIndex("downloadsign"));
				Record record = new Record();
				record.downloadSign = downloadsign;
				record.startId = startid;
				record.endId = endid;
				record.maxId = maxid;
				record.sortName = sortName;
				// sortKey comes from the argument; it equals the row's value because the query
				// filters on it.
				record.sortKey = sortKey;
				list.add(record);
			}
		} catch (Exception e) {
			Log.e("info", "Exception==" + e.getMessage());
			e.printStackTrace();
		} finally {
			Log.e("info", "finally==");
			if (cur != null)
				cur.close();
			if (db != null)
				db.close();
		}
		return list;
	}

	/**
	 * Returns at most 20 items of one sortkey, highest contentid first. With isOld the id range is
	 * ignored and the newest 20 of the sort are returned. Otherwise ids count from startid
	 * inclusive to endid exclusive, so startid 100 and endid 120 allow 100 to 119. Grouping by
	 * contentid collapses repeated inserts of the same id into one row.
	 */
	public ArrayList getContents(String sortkey, String startid, String endid, boolean isOld) {
		ArrayList list = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cur = null;
		try {
			db = openReadableDatabase();
			if (isOld) {
				cur = db.query("happy_cotent", null, "sortkey=?", new String[] { sortkey }, "contentid", null,
						"contentid desc", "0,20");
			} else {
				// The bound strings are compared against the integer contentid column, whose
				// affinity makes SQLite compare them as numbers.
				cur = db.query("happy_cotent", null, "sortkey=? and contentid>=? and contentid<?", new String[] {
						sortkey, startid, endid }, "contentid", null, "contentid desc", "0,20");
			}
			while (cur.moveToNext()) {
				int contentId = cur.getInt(cur.getColumnIndex("contentid"));
				String name = cur.getString(cur.getColumnIndex("name"));
				String icon = cur.getString(cur.getColumnIndex("icon"));
				String intro = cur.getString(cur.getColumnIndex("intro"));
				String srctime = cur.getString(cur.getColumnIndex("srctime"));
				String src = cur.getString(cur.getColumnIndex("src"));
				String tops = cur.getString(cur.getColumnIndex("tops"));
				String downs = cur.getString(cur.getColumnIndex("downs"));
				String html = cur.getString(cur.getColumnIndex("html"));
				String detail = cur.getString(cur.getColumnIndex("detail"));
				ContentPartsHandler parser = new ContentPartsHandler();
				XmlParser.parse(parser, detail);
				ContentItem item = new ContentItem();
				item.id = contentId;
				item.title = name;
				item.imageUrl = icon;
				item.date = srctime;
				item.source = src;
				item.tops = tops;
				item.downs = downs;
				item.sortKey = sortkey;
				item.detail = detail;
				item.htmlUrl = html;
				item.parts = parser.parts;
				list.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			if (db != null)
				db.close();
		}
		return list;
	}

	/**
	 * Updates only happy_cotent, for every row with that contentid, so a collected copy keeps its
	 * old counts; the counts are stored as the given text.
	 */
	public void updateVotes(int contentId, String tops, String downs) {
		SQLiteDatabase db = openWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("tops", tops);
			values.put("downs", downs);
			db.update("happy_cotent", values, "contentid = ?", new String[] { contentId + "" });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
	}

	/**
	 * Appends a row without checking for an existing contentid, so repeated calls create
	 * duplicates that getContents later groups together.
	 */
	public void insertContent(int contentId, String name, String icon, String intro, String srctime, String src,
			String tops, String downs, String detail, String sortkey, String html) {
		SQLiteDatabase db = openWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("contentid", contentId);
			values.put("name", name);
			values.put("icon", icon);
			values.put("intro", intro);
			values.put("srctime", srctime);
			values.put("src", src);
			values.put("tops", tops);
			values.put("downs", downs);
			values.put("detail", detail);
			values.put("sortkey", sortkey);
			values.put("html", html);
			db.insert("happy_cotent", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				try {
					db.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * Records a page range for a sort key with no overlap or duplicate check, so getAreas can
	 * return several matching ranges.
	 */
	public void insertArea(String sortkey, String sortname, String startid, String endid, String maxid,
			int downloadsign) {
		SQLiteDatabase db = openWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("sortkey", sortkey);
			values.put("sortname", sortname);
			values.put("startid", startid);
			values.put("endid", endid);
			values.put("maxid", maxid);
			values.put("downloadsign", downloadsign);
			db.insert("happy_area", null, values);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
	}

	/**
	 * True when at least one collection row has this contentid; a query failure also yields false.
	 * The finally block still closes the cursor and database after either return inside the try.
	 */
	public boolean isCollected(String contentId) {
		SQLiteDatabase db = null;
		Cursor cur = null;
		try {
			db = openReadableDatabase();
			cur = db.query("happy_cotent_collection", null, "contentid=?", new String[] { contentId }, null, null,
					"contentid desc");
			int count = cur.getCount();
			if (count == 0) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			if (db != null)
				db.close();
		}
		return false;
	}

	/**
	 * Removes every collection row; the content and area tables are untouched.
	 */
	public void clearCollections() {
		SQLiteDatabase db = null;
		try {
			db = openWritableDatabase();
			db.delete("happy_cotent_collection", null, null);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				try {
					db.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

	}

	/**
	 * Same fields as insertContent but written to the collection table. Nothing stops the same
	 * contentid being collected twice, and isCollected still reports true in that case.
	 */
	public void insertCollection(int contentId, String name, String icon, String intro, String srctime, String src,
			String tops, String downs, String detail, String sortkey, String html) {
		SQLiteDatabase db = openWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("contentid", contentId);
			values.put("name", name);
			values.put("icon", icon);
			values.put("intro", intro);
			values.put("srctime", srctime);
			values.put("src", src);
			values.put("tops", tops);
			values.put("downs", downs);
			values.put("detail", detail);
			values.put("sortkey", sortkey);
			values.put("html", html);
			db.insert("happy_cotent_collection", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				try {
					db.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * Removes every content row with this id; collection rows are unaffected.
	 */
	public void deleteContent(String contentId) {
		SQLiteDatabase db = null;
		try {
			db = openWritableDatabase();
			db.delete("happy_cotent", "contentid = ?", new String[] { contentId });
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				try {
					db.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * Removes all collection rows with this id, so duplicate entries are cleared together.
	 */
	public void deleteCollection(String contentId) {
		SQLiteDatabase db = null;
		try {
			db = openWritableDatabase();
			db.delete("happy_cotent_collection", "contentid = ?", new String[] { contentId });
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				try {
					db.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}
}
