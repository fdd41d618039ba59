/*
 * Shows the saved websites as nine-cell drag grids in a paged WorkSpace, with an add cell at the
 * end, built once by initPages. On a first start onCreate sets the first_start flag, dispatches a
 * websiteAddRequest and leaves the page build to later; onResult forwards a successful result to
 * the handler. The URL box turns its text into a URL or a search URL and opens BrowserActivity
 * without waiting for a result, so nothing shown here is refreshed by it.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.ui.adapter.DragGridAdapter;
import cn.com.raltetec.baibaodai.ui.callback.PositionListener;
import cn.com.raltetec.baibaodai.ui.component.DragGridView;
import cn.com.raltetec.baibaodai.ui.component.WorkSpace;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class WebsiteActivity extends BaseActivityGroup implements ResultCallback,
		PositionListener {
	private WorkSpace workSpace;
	private int index;
	/**
	 * Saved AppInfo rows from the database; when there are fewer than nine, the add cell is
	 * appended to this same list.
	 */
	private List sites;
	private Handler handler = new WebsiteHandler(this);
	private EditText urlInput;
	Button goButton;

	/**
	 * The page view is inflated from homepage_grid, and the grid inside it is what gets the
	 * adapter and listeners; the inflated page is returned so it can be added to workSpace.
	 */
	private View createPage(List data) {
		View pageView = LinearLayout.inflate(this, R.layout.homepage_grid,
				null);
		DragGridView grid = (DragGridView) pageView.findViewById(R.id.website_grid);
		DragGridAdapter adapter = new DragGridAdapter(this, grid, data);
		grid.setAdapter(adapter);
		grid.setOnItemLongClickListener(new WebsiteItemLongClickListener(this, grid, adapter));
		grid.setOnItemClickListener(new WebsiteItemClickListener(this, adapter));
		return pageView;
	}

	final protected void initPages() {
		workSpace = (WorkSpace) findViewById(R.id.pages);
		workSpace.setOnPageChangeListener(this);
		index = 0;
		sites = AppDatabase.getInstance(getApplicationContext())
				.getWebsiteApps();
		int numSites = sites.size();
		// The adapter draws every cell from an AppInfo, so the add cell is one, as in Website2Activity
		AppInfo addApp = new AppInfo();
		addApp.title = "添加";
		addApp.icon = "logo_add.png";
		addApp.type = 3;
		// Fewer than nine sites fit on one page together with the add cell.
		if (numSites < 9) {
			sites.add(addApp);
			workSpace.addView(createPage(sites));
		} else {
			// Pages are nine-site windows starting at i; with 20 sites they are 0 to 8, 9 to 17
			// and 18 to 19, and the last gets the add cell, so it holds three cells.
			for (int i = 0; i < numSites; i = i + 9) {
				boolean full = false;
				boolean lastFull = false;
				int lastIndex = i + 9 - 1;
				// In the final window, an exact fit (for example 18 sites, i = 9, lastIndex 17)
				// leaves lastFull false, and the add cell goes on a page of its own; a short
				// window sets lastFull and clamps lastIndex to the last site.
				if (i + 9 >= numSites) {
					if (lastIndex == numSites - 1) {
						full = true;
					} else {
						lastFull = true;
						full = true;
						lastIndex = numSites - 1;
					}
				}
				// lastIndex is inclusive; each page gets a copy, so adding to the last one leaves the
				// other pages' lists intact
				List sublist = new ArrayList(sites.subList(i, lastIndex + 1));
				if (!full) {
				} else {
					if (lastFull)
						sublist.add(addApp);
				}
				workSpace.addView(createPage(sublist));
				// An exact multiple of nine, including exactly nine sites, always ends with an
				// extra page holding only the add cell.
				if (full && !lastFull) {
					ArrayList lastList = new ArrayList();
					lastList.add(addApp);
					workSpace.addView(createPage(lastList));
				}
			}
		}
	}

	@Override
	final public void onPositionChanged(int position) {
	}

	@Override
	public final void onResult(Request request) {
		if (request.type == AppConstants.websiteAddRequest) {
			switch (request.result) {
			case 1:
				Message message = new Message();
				message.what = AppConstants.websiteAddRequest;
				message.arg1 = 1;
				message.obj = request.payload;
				handler.sendMessage(message);
				break;
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_btn:
			// Empty input does nothing here, so the browser only opens when text was typed.
			if (urlInput.getText().length() > 0) {
				String url = urlInput.getText().toString();
				if (url.equals("")) {
					url = "http://wap.hao123.com";
				}
				if (!url.startsWith("http")) {
					if (url
							.matches("[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?")) {
						url = "http://" + url;
					} else {
						url = "http://www.baidu.com/s?wd=" + Uri.encode(url);
					}
				}
				urlInput.setText("");
				Intent i = new Intent(this, BrowserActivity.class);
				i.putExtra("url", url);
				i.putExtra("collected", AppDatabase.getInstance(this)
						.hasWebsiteUrl(url));
				startActivity(i);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website);

		urlInput = (EditText) findViewById(R.id.url_input);
		goButton = (Button) findViewById(R.id.go_btn);
		goButton.setOnClickListener(new WebsiteClickListener(this));

		// Only on a first start is the request dispatched instead of building pages; initPages
		// runs only when the flag is not set.
		boolean requestFavicon = SharedPrefs.getBoolean(getApplicationContext(),
				"first_start");
		if (requestFavicon) {
			SharedPrefs.setFlag(getApplicationContext(),
					"first_start");
			Request search = new Request(AppConstants.websiteAddRequest, this);
			TaskManager.getInstance().dispatch(search);
			requestFavicon = true;
		} else {
			requestFavicon = false;
		}
		if (!requestFavicon) {
			initPages();
		}

	}

}
