/*
 * Home of the reader. onCreate finds the loading, banner and grid views, then dispatches one sort
 * request to TaskManager. The result arrives in onResult, is wrapped in a Message and handed to
 * HappyHomeHandler, which fills the views. Taps on grid cells go to HappyHomeItemClickListener.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.CategoryNode;

/**
 * 天天看看: the reader's categories from the server, the first as a banner and the rest in a grid.
 */
public class HappyHomeActivity extends BaseActivity {

	View loadingLayout;

	View bannerLayout;

	GridView gridView;

	/**
	 * Created with the activity, so its messages are handled on the activity's thread.
	 */
	private Handler handler = new HappyHomeHandler(this);

	/**
	 * The sort list reaches HappyHomeHandler as message happySortRequest, with the categories in obj
	 * on success.
	 */
	@Override
	public final void onResult(Request request) {
		Message msg = new Message();
		msg.what = AppConstants.happySortRequest;
		msg.arg1 = request.result;
		// On failure obj stays null, and only arg1 tells the handler what happened.
		if (request.result == 1) {
			msg.obj = ((CategoryNode) request.payload).children;
		}
		handler.sendMessage(msg);
	}

	/** Opens the saved collection; set as the collection button's onClick in the layout. */
	public void openCollection(View view) {
		startActivity(new Intent(this, HappyCollectionListActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.happy_home);
		loadingLayout = findViewById(R.id.loading_layout);
		bannerLayout = findViewById(R.id.banner_layout);
		gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setOnItemClickListener(new HappyHomeItemClickListener(this));

		// The application context is given to TaskManager here, not the activity.
		TaskManager.getInstance().setContext(getApplication());
		TaskManager.getInstance().dispatch(new Request(AppConstants.happySortRequest, this));
	}
}
