/*
 * Fetches site categories with a websiteTypeRequest and shows them; picking a category lists its
 * sites, with the ones already saved marked as selected. Sites the user adds or removes are
 * collected in addedSites and deletedSites, and the back key returns them with RESULT_OK as "add"
 * and "delete" extras. removeByUrl and getFaviconUrl are static helpers that work on a site list
 * and a URL.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.model.ResultList;
import cn.com.raltetec.baibaodai.model.Section;
import cn.com.raltetec.baibaodai.model.ToggleEntry;
import cn.com.raltetec.baibaodai.ui.adapter.CategoryAdapter;
import cn.com.raltetec.baibaodai.ui.adapter.SelectableListAdapter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class WebsiteTypeActivity extends BaseActivity {

	private LinearLayout container;
	int typeIndex;
	ListView typeList;
	ListView siteList;
	ResultList<Section> typeData;
	SelectableListAdapter typeAdapter;
	CategoryAdapter siteAdapter;
	/**
	 * AppInfo entries still to be inserted; the back key returns them as the "add" extra only when
	 * the list is non-empty.
	 */
	ArrayList addedSites = new ArrayList();
	/**
	 * AppInfo entries still to be deleted by URL; returned as the "delete" extra only when the
	 * list is non-empty.
	 */
	ArrayList deletedSites = new ArrayList();
	private View.OnClickListener containerClickListener = new WebsiteTypeBackClickListener(this);

	AdapterView.OnItemClickListener siteItemClickListener = new WebsiteTypeItemClickListener(this);

	AdapterView.OnItemClickListener typeItemClickListener = new WebsiteTypeTabClickListener(this);

	// Removes the first site with the given url; true if one was found
	static boolean removeByUrl(ArrayList list, String url) {
		for (AppInfo item : (ArrayList<AppInfo>) list) {
			if (item.url.equals(url)) {
				// Returning right after the remove means the loop never goes on over the changed
				// list, so it does not hit a ConcurrentModificationException.
				list.remove(item);
				return true;
			}
		}
		return false;
	}

	static String getFaviconUrl(String url) {
		String fav = "";
		try {
			URL u = new URL(url);
			String host = u.getHost();
			String[] sp = host.split("\\.");
			// A single-label host such as "localhost", or a malformed URL caught below, yields an
			// empty string.
			if (sp.length < 2) {
			} else {
				String root = sp[sp.length - 2] + "." + sp[sp.length - 1];
				String faviconUrl = "http://" + root + "/favicon.ico";
				fav += faviconUrl;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return fav;
	}

	// Marks the sites of the chosen category that are already saved, then shows them
	static void onPositionChanged(WebsiteTypeActivity activity, int position) {
		ArrayList saved = AppDatabase.getInstance(activity).getWebsiteApps();
		Section category = activity.typeData.results.get(position);
		// Each saved row matches at most one site, because it is removed once matched; this pairs
		// duplicate entries one to one. The selected flag is only ever set to true here.
		for (ToggleEntry site : (ArrayList<ToggleEntry>) category.children) {
			for (int j = 0; j < saved.size(); j++) {
				AppInfo app = (AppInfo) saved.get(j);
				if (app.title.equals(site.title) && app.url.equals(site.url)) {
					site.selected = true;
					saved.remove(j);
					break;
				}
			}
		}
		// A new adapter is built for every category choice, so the list always shows the marks
		// just computed.
		activity.siteAdapter = new CategoryAdapter(activity, category);
		activity.siteList.setAdapter(activity.siteAdapter);
		activity.siteList.setOnItemClickListener(activity.siteItemClickListener);
	}

	private Handler handler = new WebsiteTypeDataHandler(this);

	@Override
	public final void onResult(Request request) {
		if (request.type == AppConstants.websiteTypeRequest) {
			switch (request.result) {
			case 1:
				Message message = new Message();
				message.what = AppConstants.websiteTypeRequest;
				message.arg1 = 1;
				message.obj = request.payload;
				handler.sendMessage(message);
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website_type);
		container = (LinearLayout) findViewById(R.id.tip_container);
		container.setOnClickListener(containerClickListener);
		typeList = (ListView) findViewById(R.id.type_list);
		siteList = (ListView) findViewById(R.id.site_list);
		TaskManager.getInstance().setContext(this);
		// The context is set before dispatch; the categories come back through onResult, which
		// passes them to the handler.
		Request getTypes = new Request(AppConstants.websiteTypeRequest, this);
		TaskManager.getInstance().dispatch(getTypes);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Empty lists are left out, so the caller's null checks on "add" and "delete" also
			// cover the case where nothing changed.
			Intent data = new Intent();
			if (addedSites.size() > 0)
				data.putExtra("add", addedSites);
			if (deletedSites.size() > 0)
				data.putExtra("delete", deletedSites);
			setResult(RESULT_OK, data);
			finish();
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

}
