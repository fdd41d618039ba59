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
	public final void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
		// Keeps the clicked row's own views. Their text is read only when the handler processes
		// message 100.
		activity.nameText = (TextView)arg1.findViewById(R.id.keyword_keyword);  
		activity.phoneText = (TextView)arg1.findViewById(R.id.keyword_name);				 
		Log.e("info", "setOnItemClickListener");
		activity.handler.sendEmptyMessage(100);
	}

}
