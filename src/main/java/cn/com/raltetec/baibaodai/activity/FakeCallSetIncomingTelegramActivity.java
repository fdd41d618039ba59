/*
 * Lets the user pick the name and number shown on the fake incoming call screen, and stores them
 * in shared preferences. onCreate fills both fields from the stored values and wires the address
 * book, close and save views to one shared click listener. saveContact writes the fields back.
 * onActivityResult copies a contact returned from another screen into the fields.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * The Class the 设置虚拟来电.
 */
public class FakeCallSetIncomingTelegramActivity extends BaseActivity {

	/** The name edit. */
	EditText nameInput;
	
	/** The number edit. */
	EditText numberInput;

	/** The click listener. */
	private View.OnClickListener clickListener = new FakeCallSetIncomingClickListener(
			this);
	
	/** The handler. */
	Handler handler = new FakeCallSetIncomingHandler(
			this);

	/**
	 * 保存来电联系人信息，未填写名称时以号码作为名称.
	 * @param activity 当前界面
	 */
	static void saveContact(FakeCallSetIncomingTelegramActivity activity) {
		// An empty number blocks the save entirely, whatever the name holds, and the user only
		// gets a prompt toast.
		if (!"".equals(activity.numberInput.getText().toString())) {
			if (!"".equals(activity.nameInput.getText().toString())) {
				SharedPrefs.saveString(activity, "fake_call_name", activity.nameInput.getText().toString());
			} else {
				// With no name, the number doubles as the name: name "" and number "123" stores
				// "123" under both keys.
				SharedPrefs.saveString(activity, "fake_call_name", activity.numberInput.getText().toString());
			}
			SharedPrefs.saveString(activity, "fake_call_number", activity.numberInput.getText().toString());
			Toast.makeText(activity, "来电联系人信息已经保存", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "请输入来电联系人信息", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 111:
			// Only a result whose request and result codes are both 111, with non-null data, fills
			// the fields. The contact is not stored until saveContact runs.
			if (resultCode == 111) {
				if (data != null) {
					Log.e("info", "name==" + data.getStringExtra("name"));
					nameInput.setText(data.getStringExtra("name"));
					numberInput.setText(data.getStringExtra("phone"));
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fake_call_setincomingtelegram);
		nameInput = (EditText) findViewById(R.id.name_input);
		nameInput.setText(SharedPrefs.getFakeCallName(this));

		numberInput = (EditText) findViewById(R.id.number_input);
		numberInput.setText(SharedPrefs.getFakeCallNumber(this));

		TextView title = (TextView) findViewById(R.id.title_message);
		title.setText("设置虚拟来电界面要显示的联系人");

		findViewById(R.id.addressbook).setOnClickListener(clickListener);
		findViewById(R.id.close).setOnClickListener(clickListener);
		findViewById(R.id.saveincomingtelegram).setOnClickListener(clickListener);
	}

}
