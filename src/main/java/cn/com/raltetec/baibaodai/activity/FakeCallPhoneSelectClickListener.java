/*
 * Click listener for the contact picker: the back button finishes the activity without setting a
 * result here, and clicks on any other view do nothing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.raltetec.baibaodai.R;

final class FakeCallPhoneSelectClickListener implements OnClickListener { 
	final FakeCallPhoneSelectActivity activity;
	FakeCallPhoneSelectClickListener(FakeCallPhoneSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {  
			case R.id.btn_back:
				activity.finish();
				break;
			default:
				break;
		}

	}
}
