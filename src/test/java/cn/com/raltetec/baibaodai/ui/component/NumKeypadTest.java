package cn.com.raltetec.baibaodai.ui.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.raltetec.baibaodai.R;

@RunWith(RobolectricTestRunner.class)
public class NumKeypadTest {

	@Test
	public void eachCellShowsTheDigitThatItsClickAppends() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NumKeypad keypad = new NumKeypad(activity, null);
		final StringBuilder typed = new StringBuilder();
		// As the password screens' listeners do: the clicked position indexes NumKeypad.keys.
		keypad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				typed.append(NumKeypad.keys[position]);
			}
		});
		ListAdapter adapter = keypad.getAdapter();
		assertEquals(10, adapter.getCount());
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			View cell = adapter.getView(i, null, keypad);
			shown.append(((TextView) cell.findViewById(R.id.txt_keypad_key)).getText());
			keypad.performItemClick(cell, i, adapter.getItemId(i));
		}
		assertEquals("1234567890", shown.toString());
		assertEquals(shown.toString(), typed.toString());
	}
}
