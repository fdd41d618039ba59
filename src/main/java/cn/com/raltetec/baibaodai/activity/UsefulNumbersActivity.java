/*
 * Loads the useful-number categories through TaskManager. onCreate dispatches a request whose
 * extra is -1, and onResult receives the finished request. A successful result has its payload
 * posted to UsefulNumbersHandler as a message whose what is the request type. itemClickListener is
 * not attached to the grid in this class.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;

/**
 * Grid of the categories in assets/useful_numbers.xml; a tap opens the numbers of one.
 */
public class UsefulNumbersActivity extends BaseActivity {

	GridView gridView;

	AdapterView.OnItemClickListener itemClickListener = new UsefulNumbersItemClickListener(this);

	private Handler handler = new UsefulNumbersHandler(this);

	@Override
	public final void onResult(Request request) {
		// Results of other request types, or with any result other than 1, are dropped and send no
		// message.
		if (request.type == AppConstants.usefulNumbersRequest && request.result == 1) {
			Message message = new Message();
			message.what = AppConstants.usefulNumbersRequest;
			message.obj = request.payload;
			handler.sendMessage(message);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.useful_numbers);
		gridView = (GridView) findViewById(R.id.gridview);
		// The context is set first so that TaskManager's single instance points at this screen
		// before the request runs.
		TaskManager.getInstance().setContext(this);
		Request getCategories = new Request(AppConstants.usefulNumbersRequest, this);
		// -1 reads every category
		getCategories.extra = -1;
		TaskManager.getInstance().dispatch(getCategories);
	}
}
