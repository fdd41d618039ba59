/*
 * Follows the same request flow as UsefulNumbersActivity, but the request's extra is the category
 * index from the intent, and a successful payload goes to UsefulNumbersListHandler. The handler,
 * the item click listener and the close listener each receive this activity. onCreate only finds
 * numbersList and titleView, and group is never assigned in this class. dialNumber performs the
 * dial step for a chosen number.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.ItemListHolder;

/**
 * Numbers of the category at the "index" extra; a tap asks to call one.
 */
public class UsefulNumbersListActivity extends BaseActivity {

	ListView numbersList;
	TextView titleView;
	ItemListHolder group;

	AdapterView.OnItemClickListener itemClickListener = new UsefulNumbersListItemClickListener(this);

	private View.OnClickListener closeClickListener = new UsefulNumbersListCloseListener(this);

	private Handler handler = new UsefulNumbersListHandler(this);

	// Opens the dialer with the number filled in
	void dialNumber(String number) {
		// ACTION_DIAL only fills in the dialer and needs no call permission; "12345" becomes the
		// URI tel:12345.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	@Override
	public final void onResult(Request request) {
		// Anything but a successful request of this type is ignored.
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
		setContentView(R.layout.useful_numbers_list);
		numbersList = (ListView) findViewById(R.id.useful_numbers_listView);
		titleView = (TextView) findViewById(R.id.title_name);
		findViewById(R.id.close_button).setOnClickListener(closeClickListener);
		TaskManager.getInstance().setContext(this);
		Request getNumbers = new Request(AppConstants.usefulNumbersRequest, this);
		// A missing "index" extra falls back to 0, so such a launch asks for category 0 rather
		// than the -1 read of all categories.
		getNumbers.extra = getIntent().getIntExtra("index", 0);
		TaskManager.getInstance().dispatch(getNumbers);
	}
}
