/*
 * On a contact row click, stores that row's two text views on the activity and sends message 100
 * to its handler, which reads them to return the chosen name and number. keyword_keyword is stored
 * as nameText and keyword_name as phoneText.
 */
package cn.com.raltetec.baibaodai.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

final class FakeCallPhoneItemClickListener implements OnItemClickListener {  
	final FakeCallPhoneSelectActivity activity;
	FakeCallPhoneItemClickListener(FakeCallPhoneSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		activity.nameText = (TextView)view.findViewById(R.id.keyword_keyword);  
		activity.phoneText = (TextView)view.findViewById(R.id.keyword_name);				 
		Log.e("info", "setOnItemClickListener");
		activity.handler.sendEmptyMessage(100);
	}

}
