/*
 * Tool-grid home that starts two TaskManager requests on creation, the column list and the version
 * query. Their successful results are routed through HomeHandler by request type. The settings
 * screen is started for a result, and an answer of 1000 is forwarded as message 1000 to the same
 * handler.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.ui.component.HomeAppDragGridView;

/**
 * The tool grid. Its items come from assets/app_cloumn.xml (ColumnTask) and on opening it asks the
 * server for a newer client (QueryTask); HomeHandler fills the grid and shows the update dialogs.
 */
public class HomeActivity extends BaseActivity {

	HomeAppDragGridView appGrid;

	AdapterView.OnItemClickListener itemClickListener = new HomeGridClickListener(this);

	private Handler handler = new HomeHandler(this);

	/**
	 * Successful results only: arg1 1 and the payload in obj, as HomeHandler reads them.
	 */
	@Override
	public final void onResult(Request request) {
		// Failed requests are dropped here, so nothing reaches the handler for them.
		if (request.result == 1) {
			handler.obtainMessage(request.type, 1, 0, request.payload).sendToTarget();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		appGrid = (HomeAppDragGridView) findViewById(R.id.app_grid);
		appGrid.setOnItemLongClickListener(new HomeItemLongClickListener(this));
		// Unlike the reader screens, this screen gives the activity itself as the context.
		TaskManager.getInstance().setContext(this);
		TaskManager.getInstance().dispatch(new Request(AppConstants.columnRequest, this));
		TaskManager.getInstance().dispatch(new Request(AppConstants.versionRequest, this));
	}

	public void settle(View v) {
		// Request code 0; onActivityResult ignores it and checks only the result code.
		startActivityForResult(new Intent(this, HomeSettleActivity.class), 0);
	}

	/**
	 * The settings screen answers 1000 when the user confirms its exit; HomeHandler then closes
	 * this screen too.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 1000) {
			handler.sendEmptyMessage(1000);
		}
	}
}
