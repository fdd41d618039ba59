/*
 * Serves one category's content list. Cached pages live in HappyDatabase as "areas", and each area
 * maps a range of server ids to stored items. The first load fetches from the server and sets a
 * happyInit flag in the IMAGES_URL preferences. "init" returns the cached list, "refresh" fetches
 * the newest page and stores it only if it is new, and "bottom" walks older areas, fetching from
 * the server when an area has no stored items. Each branch reports through request.listener. When
 * the flag is set and url is anything else, null included, the listener is never called.
 */
package cn.com.raltetec.baibaodai.task;

import android.content.Context;

import cn.com.raltetec.baibaodai.database.HappyDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.ServerApi;
import cn.com.raltetec.baibaodai.image.layout.SlotInfo;
import cn.com.raltetec.baibaodai.model.CategoryNode;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.Record;
import cn.com.raltetec.baibaodai.net.HttpResult;
import cn.com.raltetec.baibaodai.parse.ContentDetailHandler;
import cn.com.raltetec.baibaodai.parse.XmlParser;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.util.ArrayList;
import java.util.Iterator;

public final class HappyListTask extends BaseTask {

	public HappyListTask(Context context, Request request) {
		super(context, request);
		this.params = null;
		this.response = null;
		this.lastItem = null;
	}

	/**
	 * SlotInfo from request.extra, holding label, pageIndex, rowIndex and spanCount for the
	 * current run.
	 */
	SlotInfo params;
	/**
	 * One handler is reused for every parse within a run, including the recursive call in
	 * loadPagesFrom.
	 */
	ContentDetailHandler response;
	/**
	 * The area under examination, carried between loop passes and into the recursive call.
	 */
	Record lastItem;

	/**
	 * loading data for the first time
	 */
	private void fetchFirstPage() {
		// Asks for the page at the given pageIndex, rowIndex and spanCount, then parses the reply
		// into the shared handler.
		HttpResult httpResult = ServerApi.requestData(this.context, this.params.label, this.params.pageIndex, this.params.rowIndex, this.params.spanCount);
		XmlParser.parse(this.response, httpResult.getData());
		if (this.response.result.code == 0) {
			// page.name (maxId) is parsed as an int. A non-numeric value throws, and run then reports -1.
			SharedPrefs.putInt(this.context, "happy_list_refresh_first_id_"
					+ this.params.label,
					Integer.parseInt(this.response.page.name));
			// Records the page as an area whose start and end are both page.name, with flag 1. The
			// refresh branch writes its areas with flag 0.
			HappyDatabase
					.getInstance(this.context)
					.insertArea(
							this.params.label,
							this.params.label,
							this.params.pageIndex + "",
							this.response.page.name,
							this.response.page.name,
							1);
			Iterator<ContentItem> firstListIterator = this.response.page.children.iterator();
			while (firstListIterator.hasNext()) {
				ContentItem item = firstListIterator.next();
				HappyDatabase.getInstance(this.context).insertContent(item.id,
						item.title,
						item.imageUrl,
						item.title,
						item.date,
						item.source,
						item.tops,
						item.downs,
						item.detail,
						this.params.label,
						item.htmlUrl);
			}
			// The init flag is committed only after the area and all items are stored. A failure
			// before this point means the next run fetches the first page again.
			this.context.getSharedPreferences("IMAGES_URL", Context.MODE_PRIVATE).edit()
					.putBoolean("happyInit_" + this.params.label, true).commit();
			// The payload is the parsed server page itself, not a re-read of the database.
			this.request.payload = this.response.page;
			this.request.result = 1;
			this.request.listener.onResult(this.request);
		} else {
			this.request.result = -1;
			this.request.listener.onResult(this.request);
		}
	}

	/**
	 * load more data
	 *
	 * @param mode 0:load more data in current position
	 * 1:no more data to load in current position,so skip to
	 * next position and load more data from there.
	 */
	private void loadPagesFrom(int mode) {
		// Walks stored areas until one yields cached items, none remain, or a server fetch is
		// needed. For example, with rowIndex 100 and a first area starting at 120 with no items,
		// 100 <= 120 sets mode 1 and asks for areas after "120". If the next area starts at 80 and
		// is empty, 100 <= 80 fails and the loop breaks to fetch from the server.
		while (true) {
			ArrayList<Record> areaList;
			if (mode == 0) {
				areaList = HappyDatabase.getInstance(this.context).getAreas(this.params.label, this.params.rowIndex + "", 0);
				if (areaList.size() == 0) {
					// No area at the current rowIndex falls back to the areas that start below it.
					// startId is parsed as an int below, so it must hold a number.
					areaList = HappyDatabase.getInstance(this.context).getAreas(this.params.label, this.params.rowIndex + "", 1);
				}
			} else {
				areaList = HappyDatabase.getInstance(this.context).getAreas(this.params.label, this.lastItem.startId + "", 1);
			}
			// Running out of areas is reported as success, with a new CategoryNode on which no
			// children are set here.
			if (areaList.size() == 0) {
				CategoryNode result = new CategoryNode();
				this.request.payload = result;
				this.request.result = 1;
				this.request.listener.onResult(this.request);
				return;
			}
			this.lastItem = areaList.get(0);
			// Reads the stored items for this area and the current row without the flag used by
			// run's full-list reads.
			ArrayList<ContentItem> contentList = HappyDatabase.getInstance(this.context).getContents(this.params.label, this.lastItem.startId, this.params.rowIndex + "", false);
			if (contentList.size() != 0) {
				CategoryNode result = new CategoryNode();
				result.children = contentList;
				this.request.payload = result;
				this.request.result = 1;
				this.request.listener.onResult(this.request);
				return;
			}
			// A start id at or above rowIndex means this area cannot hold the requested rows, so
			// the search moves past it. A start id below rowIndex stops the search so the server
			// can fill the gap.
			if (this.params.rowIndex <= Integer.parseInt(this.lastItem.startId)) {
				mode = 1;
			} else {
				break;
			}
		}
		// Uses the area's start id as the page index and rowIndex - 1 as the row for the server
		// request.
		HttpResult httpResult = ServerApi.requestData(this.context, this.params.label, Integer.parseInt(this.lastItem.startId), this.params.rowIndex - 1, this.params.spanCount);
		XmlParser.parse(this.response, httpResult.getData());
		if (this.response.result.code == 0) {
			if (this.response.page != null && this.response.page.children.size() != 0) {
				Iterator<ContentItem> loadListIterator = this.response.page.children.iterator();
				while (loadListIterator.hasNext()) {
					ContentItem item = loadListIterator.next();
					HappyDatabase.getInstance(this.context).insertContent(item.id,
							item.title,
							item.imageUrl,
							item.title,
							item.date,
							item.source,
							item.tops,
							item.downs,
							item.detail,
							this.params.label,
							item.htmlUrl);
				}
			} else {
				// An empty server page moves on to the next stored area, which answers the listener.
				loadPagesFrom(1);
				return;
			}
			// As in fetchFirstPage, the payload is the server page, not stored rows.
			this.request.payload = this.response.page;
			this.request.result = 1;
			this.request.listener.onResult(this.request);
		} else {
			this.request.result = -1;
			this.request.listener.onResult(this.request);
		}
	}

	@Override
	public void run() {
		try {
			this.params = (SlotInfo) this.request.extra;
			this.response = new ContentDetailHandler();
			// Without the happyInit flag for this label, every url value goes to the first-page
			// fetch.
			if (!this.context.getSharedPreferences("IMAGES_URL", Context.MODE_PRIVATE).getBoolean("happyInit_" + this.params.label, false)) {
				fetchFirstPage();
			} else if ((this.request.url != null) && (this.request.url.equals("init"))) {
				// Passing null start and row with true reads the label's whole cached list.
				ArrayList<ContentItem> cachedList = HappyDatabase.getInstance(this.context).getContents(this.params.label, null, null, true);
				if (cachedList.size() > 0) {
					CategoryNode findResult = new CategoryNode();
					findResult.children = cachedList;
					this.request.payload = findResult;
					this.request.result = 1;
					this.request.listener.onResult(this.request);
				} else {
					fetchFirstPage();
				}
			} else if ((this.request.url != null) && (this.request.url.equals("refresh"))) {
				// A refresh asks for the page at the current slot values.
				HttpResult httpResult = ServerApi.requestData(this.context, this.params.label, this.params.pageIndex, this.params.rowIndex, this.params.spanCount);
				XmlParser.parse(this.response, httpResult.getData());
				if (this.response.result.code == 0) {
					// Nothing is stored when the page is null or empty, or when its last item's id
					// equals the saved first id. For example, a saved 500 and a last id of 500
					// mean no new items, so the raw page is returned.
					if (this.response.page == null || this.response.page.children.size() == 0 || SharedPrefs.getInt(this.context, "happy_list_refresh_first_id_" + this.params.label, 0) == ((ContentItem) this.response.page.children.get(this.response.page.children.size() - 1)).id) {
						this.request.payload = this.response.page;
					} else {
						// The last item's id becomes the new mark compared on the next refresh.
						SharedPrefs.putInt(this.context, "happy_list_refresh_first_id_" + this.params.label, ((ContentItem) this.response.page.children.get(this.response.page.children.size() - 1)).id);
						HappyDatabase
								.getInstance(this.context)
								.insertArea(
										this.params.label,
										this.params.label,
										this.params.pageIndex + "",
										this.response.page.name,
										((ContentItem) this.response.page.children.get(this.response.page.children.size() - 1)).id + "",
										0);
						Iterator<ContentItem> refreshListIterator = this.response.page.children.iterator();
						while (refreshListIterator.hasNext()) {
							ContentItem item = refreshListIterator.next();
							HappyDatabase.getInstance(this.context).insertContent(item.id,
									item.title,
									item.imageUrl,
									item.title,
									item.date,
									item.source,
									item.tops,
									item.downs,
									item.detail,
									this.params.label,
									item.htmlUrl);
						}
						// Re-reading the full cached list makes the payload include older items as
						// well as the new page.
						ArrayList refreshList = HappyDatabase.getInstance(this.context).getContents(this.params.label, null, null, true);
						CategoryNode findResult = new CategoryNode();
						findResult.children = refreshList;
						this.request.payload = findResult;
					}
					this.request.result = 1;
					this.request.listener.onResult(this.request);
				} else {
					this.request.result = -1;
					this.request.listener.onResult(this.request);
				}
			} else if ((this.request.url != null) && (this.request.url.equals("bottom"))) {
				loadPagesFrom(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			this.request.result = -1;
			this.request.listener.onResult(this.request);
		}
	}

}
