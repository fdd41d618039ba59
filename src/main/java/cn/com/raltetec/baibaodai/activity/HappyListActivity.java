/*
 * List screen for one category. The same SlotInfo, with the sort key as its label, is sent with
 * every HappyListTask request. Each request's url string ("init", "refresh", "bottom") tells
 * onResult which message to post. HappyListHandler fills dataItems and the adapter, while
 * loadingMore and footerLayout are state for the listeners and handler that page the list.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.image.layout.SlotInfo;
import cn.com.raltetec.baibaodai.model.CategoryNode;
import cn.com.raltetec.baibaodai.ui.adapter.ScrollListAdapter;
import cn.com.raltetec.baibaodai.ui.component.ScrollRefreshListView;

import java.util.ArrayList;

/**
 * The items of one category (extras "sortKey" and "sortName"): first load, pull refresh and pages
 * loaded at the bottom, all through HappyListTask.
 */
public class HappyListActivity extends BaseActivity {

	ScrollRefreshListView listView;

	ArrayList dataItems = new ArrayList();

	ScrollListAdapter listAdapter;

	View topLayout;

	View footerLayout;

	boolean loadingMore = false;

	String sortName;

	/** The request HappyListTask reads: label is the sort key. */
	SlotInfo request = new SlotInfo();

	Handler handler = new HappyListHandler(this);

	/**
	 * A result goes to HappyListHandler as what 3 for "init", 1 for "refresh" and 2 for "bottom",
	 * with the items in obj on success.
	 */
	@Override
	public final void onResult(Request download) {
		Message msg = new Message();
		// Any url other than "refresh" or "bottom" maps to 3, which is what the "init" request
		// produces.
		msg.what = "refresh".equals(download.url) ? 1 : "bottom".equals(download.url) ? 2 : 3;
		msg.arg1 = download.result;
		if (download.result == 1) {
			msg.obj = ((CategoryNode) download.payload).children;
		}
		handler.sendMessage(msg);
	}

	/** The content screen returns the index it was left at; the list shows that item. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == 100) {
			// Offset by one, so a returned index of 4 selects list position 5.
			listView.setSelection(data.getIntExtra("index", 0) + 1);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.happy_list);
		request.label = getIntent().getStringExtra("sortKey");
		sortName = getIntent().getStringExtra("sortName");
		((TextView) findViewById(R.id.header_title)).setText(sortName);
		findViewById(R.id.header_close).setOnClickListener(new ListCloseClickListener(this));
		topLayout = findViewById(R.id.loading_layout);
		// A clickable loading layout consumes taps, so views beneath it do not receive them.
		topLayout.setOnClickListener(new NoOpClickListener(this));
		// Inflated without a parent; it is not attached here.
		footerLayout = View.inflate(this, R.layout.common_loading_v2, null);

		listView = (ScrollRefreshListView) findViewById(R.id.listview);
		listAdapter = new ScrollListAdapter(this, dataItems, listView);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		listView.setRefreshListener(new HappyListRefreshListener(this));
		listView.enableRefresh();

		TaskManager.getInstance().setContext(getApplication());
		// The first load is tagged "init", which onResult maps to message 3.
		Request download = new Request(AppConstants.happyListRequest, this);
		download.extra = request;
		download.url = "init";
		TaskManager.getInstance().dispatch(download);
	}
}
