/*
 * Background thread that reads the next batch of device contacts, starting at the activity's
 * loadedPosition, and posts them to the activity's handler. For each contact with a phone number
 * it queries the phone table and keeps the first non-empty number as a (name, number) StringPair.
 * It writes contactCount and loadedPosition straight onto the activity, so each run continues
 * where the last stopped. The message's what is the activity's loadMode, which lets the handler
 * decide how to merge the batch.
 */
package cn.com.raltetec.baibaodai.activity;

import android.database.Cursor;
import android.os.Message;
import android.provider.ContactsContract;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.model.StringPair;

/** 
* - 联系人数据加载线程
*/
final class ContactLoadThread extends Thread {
	final FakeCallPhoneSelectActivity activity;
	ContactLoadThread(FakeCallPhoneSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() { 
		final Cursor people = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		ArrayList<StringPair> temp = new ArrayList<StringPair>();		
		int rowCount = 0;		
		//获取联系人条数
		activity.contactCount = people.getCount();		
		//遍历联系人，每次最多加载20条
		while(activity.loadedPosition < activity.contactCount && people.moveToPosition(activity.loadedPosition)&&rowCount!=20){ 
			//获取联系人姓名
			String name =  people.getString(people.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			String contactId = people.getString(people.getColumnIndex(ContactsContract.Contacts._ID));
			// HAS_PHONE_NUMBER is read as a string and parsed; only values above zero lead to the
			// phone query, and other contacts add nothing.
			if(Integer.parseInt(people.getString(people.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)))>0){
				//获取联系人电话
				Cursor phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
	            while (phones.moveToNext()){
	            	String temp_phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));	            	
	            	//电话号码长度大于0时
	            	if(temp_phone.length()>0){
	            		temp.add(new StringPair(name,temp_phone));
	            		// Leaving here keeps just the first non-empty number for each contact.
	            		break;
	            	}
	            }
	            phones.close();
	        }
			// rowCount counts contacts visited, not pairs added, so a batch can hold fewer than 20
			// entries: 20 contacts with 5 lacking numbers yield 15 pairs.
			rowCount++;
			activity.loadedPosition++;
		}
		people.close();
		//调用返回
		Message msg = new Message();
		msg.what=activity.loadMode;
		msg.obj=temp;
		activity.handler.sendMessage(msg);
	}
}
