/*
 * Handler on the contact picker that returns a chosen contact or merges loaded contact batches
 * into the list.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.model.StringPair;

final class FakeCallPhoneSelectHandler extends Handler {
	final FakeCallPhoneSelectActivity activity;
	FakeCallPhoneSelectHandler(FakeCallPhoneSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Message 100 puts the clicked row's name and phone into an intent and returns it with
		// result code 111, the same number the setup screen uses as its request code.
		if(msg.what==100){
			Intent intent = new Intent();     
			intent.putExtra("name",activity.nameText.getText().toString());     
			intent.putExtra("phone",activity.phoneText.getText().toString());  
			Log.e("info", "name--"+activity.nameText.getText().toString());
			activity.setResult(111, intent);     
			activity.finish();  
		}
		// Both 3 and 2 append a batch from ContactLoadThread; only 2 clears the loading flag that
		// the scroll listener sets, which allows the next load.
		if(msg.what == 3){
			ArrayList<StringPair> temp = (ArrayList<StringPair>) msg.obj; 
			activity.contacts.addAll(temp);
			activity.adapter.notifyDataSetChanged();
		}
		if (msg.what == 2) {
			ArrayList<StringPair> temp = (ArrayList<StringPair>) msg.obj; 
			activity.contacts.addAll(temp);
			activity.adapter.notifyDataSetChanged();
			activity.loading = false;
		}
			
	}
}
