/*
 * Shows the saved websites as pages of drag-sortable grids, 16 cells per page with an add cell
 * always last, inside a horizontally paged WorkSpace with a page indicator that follows it.
 * initPages builds the pages from the database through createPage, and each page's GridHolder is
 * kept in pages; edit mode, the back key and onResume all walk that list. On a first start a
 * websiteAddRequest is dispatched and setupContent is not called from onCreate; otherwise the
 * pages are built at once. The URL box opens BrowserActivity with request code 0, and
 * onActivityResult applies the returned "add" and "delete" lists to the database and rebuilds
 * every page.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.database.AppDatabase;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.model.GridHolder;
import cn.com.raltetec.baibaodai.ui.adapter.DragGridAdapter;
import cn.com.raltetec.baibaodai.ui.callback.PositionListener;
import cn.com.raltetec.baibaodai.ui.component.DragGridView;
import cn.com.raltetec.baibaodai.ui.component.HomePageStateView;
import cn.com.raltetec.baibaodai.ui.component.WorkSpace;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class Website2Activity extends BaseActivity implements PositionListener {
	WorkSpace workSpace;
	HomePageStateView pageStateView;
	// Saved AppInfo rows with the add cell appended last, so its size is the database count plus
	// one; null until initPages runs, which onResume checks.
	ArrayList websites;
	// One GridHolder per page in the order createPage was called, which matches the order pages
	// were added to workSpace.
	ArrayList pages = new ArrayList();
	final int pageSize = 16;
	private Handler handler = new Website2Handler(this);
	private EditText urlInput;
	Button goButton;
	// Stays null until setupContent registers it, so onDestroy unregisters it only if it was
	// created.
	private Website2AppDelReceiver receiver;

	// Copies websites[start, end) into a new holder, with end exclusive, then binds adapter and
	// listeners and appends the holder to pages; for example (16, 21) gives a page of five items.
	private View createPage(int start, int end) {
		final GridHolder holder = new GridHolder();
		for (int i = start; i < end; i++) {
			holder.items.add(websites.get(i));
		}
		final DragGridView gridView = (DragGridView) LinearLayout.inflate(this,
				R.layout.drag_grid, null);
		DragGridAdapter adapter = new DragGridAdapter(this, gridView,
				holder.items);
		holder.gridView = gridView;
		holder.adapter = adapter;
		gridView.setAdapter(adapter);
		gridView.setOnEdgeListener(workSpace);
		gridView.setOnItemLongClickListener(new Website2ItemLongClickListener(this, gridView, adapter));
		gridView.setOnItemClickListener(new Website2ItemClickListener(this, gridView));
		pages.add(holder);
		return gridView;
	}

	// The add cell is appended before pages are counted, so it takes a slot like any site and
	// always lands on the last page.
	private void initPages() {
		websites = AppDatabase.getInstance(this).getWebsiteApps();
		AppInfo addApp = new AppInfo();
		addApp.title = "添加";
		addApp.icon = "logo_add.png";
		addApp.type = 3;
		websites.add(addApp);
		int size = websites.size();
		// Ceiling division: 20 saved sites plus the add cell make size 21, so 21/16 = 1 plus 1 for
		// the remainder gives two pages.
		int pageCount = size / pageSize + (size % pageSize == 0 ? 0 : 1);
		if (pageCount == 0) {
			pageStateView.setPageCount(1);
			workSpace.addView(createPage(0, 0), new LayoutParams(
					ScreenUtil.screenWidth, ScreenUtil.screenHeight));
		} else {
			pageStateView.setPageCount(pageCount);
			for (int i = 0; i < pageCount; i++) {
				DragGridView grid = (DragGridView) createPage(pageSize * i,
						(pageSize * (i + 1) >= size ? size : pageSize * (i + 1)));
				if (i == pageCount - 1) {
					// Only the final grid, the one holding the add cell, is marked with
					// setLastItemLocked(true).
					grid.setLastItemLocked(true);
				}
				workSpace.addView(grid, new LayoutParams(
						ScreenUtil.screenWidth, ScreenUtil.screenHeight));
			}
		}
	}

	@Override
	public final void onPositionChanged(int position) {
		pageStateView.setCurrentIndex(position);
	}

	@Override
	public final void onResult(Request request) {
		// Only result 1 of a websiteAddRequest is passed on, as a message with what =
		// websiteAddRequest, arg1 = 1 and the payload; other results are dropped.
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

	@Override
	protected final void setupContent() {
		workSpace = (WorkSpace) findViewById(R.id.pages);
		workSpace.markReady();
		pageStateView = (HomePageStateView) findViewById(R.id.stateView);
		workSpace.setOnPageChangeListener(this);
		initPages();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("website.del");
		receiver = new Website2AppDelReceiver(this);
		// The receiver exists only once content is set up, which is why onDestroy checks it for
		// null.
		registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the one onClick starts the browser with; the "add" and "delete" extras
		// match the lists WebsiteTypeActivity returns on back.
		if (requestCode == 0 && resultCode != RESULT_CANCELED
				&& resultCode == RESULT_OK) {
			Serializable resultAdd = data.getSerializableExtra("add");
			if (resultAdd != null) {
				ArrayList<AppInfo> arList = (ArrayList<AppInfo>) resultAdd;
				for (AppInfo item : arList) {
					// Sites whose URL is already saved are skipped, so the same URL is never
					// inserted twice here.
					if (!AppDatabase.getInstance(this).hasWebsiteUrl(item.url)) {
						AppDatabase.getInstance(this).insertWebsiteApp(item);
					}
				}
			}
			Serializable resultDel = data.getSerializableExtra("delete");
			if (resultDel != null) {
				ArrayList<AppInfo> arList = (ArrayList<AppInfo>) resultDel;
				for (AppInfo item : arList) {
					AppDatabase.getInstance(this).deleteWebsite(item.url);
				}
			}
			// The rebuild runs only when something was returned: data, views, holders and
			// indicator pages are all cleared before initPages, because initPages appends rather
			// than replaces.
			if (resultAdd != null || resultDel != null) {
				websites.clear();
				workSpace.removeAllViews();
				pages.clear();
				int pageCount = pageStateView.getPageCount();
				for (int i = 0; i < pageCount; i++) {
					pageStateView.removePage();
				}
				initPages();
				workSpace.scrollToPage(0);
				pageStateView.invalidate();
			}
		}
	}
	
	public void toAppCenter(View v) {
	}
	
	// Nothing happens while the first page is shown; on any other page, drag mode 0 on the first
	// grid turns edit mode on for every page, and otherwise edit mode is turned off everywhere.
	public void toEdit(View v) {
		GridHolder holder = (GridHolder) pages.get(0);
		if (workSpace.getCurrentPage()!=0&&((DragGridView) holder.gridView)
				.getDragMode() == 0) {
			Iterator it = pages.iterator();
			while (it.hasNext()) {
				GridHolder gh = (GridHolder) it.next();
				DragGridAdapter dga=(DragGridAdapter) gh.adapter;
				dga.enterEditMode();
				((DragGridView)gh.gridView).setDragMode(1);
			}
		}else if (workSpace.getCurrentPage()!=0){
			GridHolder h = (GridHolder) pages.get(0);
			if (workSpace.getCurrentPage()!=0&&((DragGridAdapter) h.adapter)
					.isEditMode()) {
				Iterator it = pages.iterator();
				while (it.hasNext()) {
					GridHolder gh = (GridHolder) it.next();
					DragGridAdapter dga=(DragGridAdapter) gh.adapter;
					dga.exitEditMode();
					((DragGridView)gh.gridView).setDragMode(0);
				}
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_btn:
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
			// The box is cleared before the browser opens, and the collected flag tells the
			// browser whether this exact URL is already saved.
			urlInput.setText("");
			Intent intent = new Intent(this, BrowserActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("collected", AppDatabase.getInstance(this)
					.hasWebsiteUrl(url));
			startActivityForResult(intent, 0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website2);

		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		urlInput = (EditText) findViewById(R.id.url_input);
		goButton = (Button) findViewById(R.id.go_btn);
		goButton.setOnClickListener(new Website2ClickListener(this));

		// The tip stays visible while first_launch_website is true, which it is by default;
		// onKeyDown sets it to false when the tip is dismissed with back.
		boolean tip = SharedPrefs.getBoolean(Website2Activity.this,
				"first_launch_website", true);
		if (tip) {
			findViewById(R.id.website_tip_container).setVisibility(
					View.VISIBLE);
			findViewById(R.id.website_big_tip_image).setOnClickListener(new Website2HideTipListener(this));
		}

		boolean requestFavicon = SharedPrefs.getBoolean(getApplicationContext(),
				"first_start");
		// On a first start the TaskManager context is set before the request is dispatched, and
		// setupContent is skipped here, so pages stays empty and websites stays null for now.
		if (requestFavicon) {
			Request search = new Request(AppConstants.websiteAddRequest, this);
			TaskManager.getInstance().setContext(this);
			TaskManager.getInstance().dispatch(search);
			requestFavicon = true;
		} else {
			requestFavicon = false;
		}
		if (!requestFavicon) {
			setupContent();
		}

		urlInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		urlInput.setInputType(InputType.TYPE_CLASS_TEXT);
		urlInput.setOnEditorActionListener(new Website2EditorActionListener(this));
		
		UmengAnalytics.recordEvent(this,AppConstants.navigationSection, "navigation_open", "");
	}
	
	@Override
	protected void onDestroy() {
		UmengAnalytics.recordEvent(this,AppConstants.navigationSection, "navigation_close", "");
		super.onDestroy();
		if(receiver != null){unregisterReceiver(receiver);}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (findViewById(R.id.website_tip_container).isShown()) {
				SharedPrefs.putBoolean(Website2Activity.this,
						"first_launch_website", false);
				findViewById(R.id.website_tip_container).setVisibility(
						View.GONE);
				consumed = true;
			} else {
				// No pages yet while the first start's site list is still loading
				DragGridAdapter first = pages.isEmpty() ? null : (DragGridAdapter) ((GridHolder) pages
						.get(0)).adapter;
				if (first != null && first.isEditMode()) {
					Iterator it = pages.iterator();
					while (it.hasNext()) {
						GridHolder h = (GridHolder) it.next();
						DragGridAdapter adapter = (DragGridAdapter) h.adapter;
						adapter.exitEditMode();
						((DragGridView) h.gridView).setDragMode(0);
					}
				} else {
					finish();
				}
				consumed = true;
			}
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Null websites means no pages have been built yet, so there is nothing to refresh.
		if (websites == null)
			return;
		int dbSize = AppDatabase.getInstance(this).countWebsites();		
		int localSize = websites.size();
		Iterator it = pages.iterator();
		DragGridView grid;
		while (it.hasNext()) {
			GridHolder h = (GridHolder) it.next();
			grid = (DragGridView) h.gridView;
			grid.invalidateViews();
		}
		if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 14) {
			Iterator iter = pages.iterator();
			DragGridView gridTemp;
			while (iter.hasNext()) {
				GridHolder h = (GridHolder) iter.next();
				gridTemp = (DragGridView) h.gridView;
				gridTemp.invalidateViews();
			}
		}
		// The local list holds one more item than the database rows, the add cell, so this branch
		// runs only when sites were saved while the activity was away.
		if (dbSize > localSize - 1) {
			websites = AppDatabase.getInstance(this).getWebsiteApps();
			GridHolder last = (GridHolder) pages.get(pages.size() - 1);
			// Drops the add cell from the last page; it is appended again at the end of the
			// reloaded list, so it stays last.
			last.items.remove(last.items.size() - 1);
			int free = pageSize - last.items.size();
			// Example: 20 sites shown and 4 on the last page after removing the add cell give free
			// = 12; with dbSize 30, itemCountLeft = 30 - 20 - 12 = -2, so the ten new sites and
			// the add cell fit on the last page.
			int itemCountLeft = dbSize - (localSize - 1) - free;
			AppInfo addApp = new AppInfo();
			addApp.title = "添加";
			addApp.icon = "logo_add.png";
			addApp.type = 3;
			websites.add(addApp);
			int total = dbSize + 1;
			if (itemCountLeft < 0) {
				// Here total is dbSize + 1, the index just past the add cell, so the sublist
				// covers every new site and the add cell.
				last.items.addAll(websites.subList(localSize - 1, total));
				last.adapter.notifyDataSetChanged();
			} else {
				// The extra 1 counts the add cell. With dbSize 40 and free = 12, this gives 8 + 1
				// = 9 items, which need one more page.
				itemCountLeft += 1;
				last.items.addAll(websites.subList(localSize - 1, localSize - 1
						+ free));
				last.adapter.notifyDataSetChanged();
				((DragGridView) last.gridView).setLastItemLocked(false);
				int pageCountLeft = itemCountLeft / pageSize
						+ (itemCountLeft % pageSize == 0 ? 0 : 1);
				int pageEnd = pages.size() + pageCountLeft;
				for (int i = pages.size(); i < pageEnd; i++) {
					pageStateView.addPage();
					// Page i takes websites[16*i, 16*(i+1)) clamped to the list size; in the
					// example, page 2 gets items 32 to 40, ending with the add cell.
					DragGridView grid2 = (DragGridView) createPage(pageSize * i,
							(pageSize * (i + 1) >= websites.size() ? websites
									.size() : pageSize * (i + 1)));
					if (i == pageEnd - 1) {
						grid2.setLastItemLocked(true);
					}
					workSpace.addView(grid2, new LayoutParams(
							ScreenUtil.screenWidth, ScreenUtil.screenHeight));
				}
			}
		}
	}

}
