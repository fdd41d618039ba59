/*
 * Adapter that shows each entry of the static NumKeypad.keys array as one key view, inflated from
 * listitem_keypad_key with the key text set.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.raltetec.baibaodai.R;

final class NumKeypadAdapter extends BaseAdapter {

	final NumKeypad keypad;
	
	NumKeypadAdapter(NumKeypad keypad)
	{
		this.keypad = keypad;
	}
	/**
	 * @Description: 获取keypad的视图数目
	 */
	@Override
	public final int getCount() {
		return NumKeypad.keys.length;
	}

	/**
	 * @Description: 获取每个数字键显示的值
	 * 
	 * @param position
	 */
	@Override
	public final Object getItem(int position) {
		return NumKeypad.keys[position];
	}

	/**
	 * @Description: 获取每个数字键的id，始终为0
	 * 
	 * @param position
	 */
	@Override
	public final long getItemId(int position) {
		// Every key reports id 0, so ids cannot tell keys apart; use the position instead.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new key view is inflated on every call; convertView is not reused.
		View keyView = LinearLayout.inflate(keypad.context, R.layout.listitem_keypad_key, null);
		TextView btn = (TextView) keyView.findViewById(R.id.txt_keypad_key);
		btn.setText(NumKeypad.keys[position]);
		return keyView;
	}

}
