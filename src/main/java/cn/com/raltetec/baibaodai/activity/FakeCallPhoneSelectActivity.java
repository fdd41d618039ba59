/*
 * Contact picker for the fake call. A ListView with a NamedItemAdapter is bound to the contacts
 * list, and each load starts a new ContactLoadThread built with this activity, with loadMode set
 * to 3 for the first load and 2 when loadMoreContacts asks for more. FakeCallPhoneSelectHandler is
 * created with this activity, along with the item-click and scroll listeners. The temporary name
 * and phone preferences are reset to empty each time the screen opens.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.adapter.NamedItemAdapter;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

public class FakeCallPhoneSelectActivity extends BaseActivity {

	/**
	 * The same list instance is given to the adapter, so rows added here show up after the adapter
	 * is notified.
	 */
	ArrayList contacts = new ArrayList();
	ListView listView;
	TextView nameText;
	TextView phoneText;

	NamedItemAdapter adapter;

	boolean loading = false;
	boolean contactsLoaded = false;
	int loadMode;
	int contactCount;
	int loadedPosition = 0;
	
	private View.OnClickListener clickListener = new FakeCallPhoneSelectClickListener(this);
	Handler handler = new FakeCallPhoneSelectHandler(this);

	/**
	 * loadMode is set before the thread starts, so the thread sees the mode for this call.
	 */
	private void loadContacts(int type) {
		loadMode = type;

		Thread task = new ContactLoadThread(this);
		task.start();
	}

	static void loadMoreContacts(FakeCallPhoneSelectActivity activity) {
		activity.loadContacts(2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fake_call_phone_select_layout);

		listView = (ListView) findViewById(R.id.list);

		TextView headerText = (TextView) findViewById(R.id.title_text);
		headerText.setText("选择联系人");
		
		findViewById(R.id.btn_back).setOnClickListener(clickListener);

		SharedPrefs.putString(this, "fake_call_select_name_temp", "");
		SharedPrefs.putString(this, "fake_call_select_phone_temp", "");
		
		adapter = new NamedItemAdapter(this, contacts);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new FakeCallPhoneItemClickListener(this));

		listView.setOnScrollListener(new FakeCallContactScrollListener(this));

		this.loadContacts(3);
	}

}
