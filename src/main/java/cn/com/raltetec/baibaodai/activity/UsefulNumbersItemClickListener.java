/*
 * Opens the number list for the tapped category by passing the grid position to
 * UsefulNumbersListActivity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class UsefulNumbersItemClickListener implements AdapterView.OnItemClickListener {
	final UsefulNumbersActivity activity;

	UsefulNumbersItemClickListener(UsefulNumbersActivity a) {
		activity = a;
	}

	public final void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		Intent i = new Intent(activity, UsefulNumbersListActivity.class);
		Bundle bundle = new Bundle();
		// The position goes in as the "index" extra, e.g. tapping the third cell sends index 2.
		bundle.putInt("index", pos);
		i.putExtras(bundle);
		activity.startActivity(i);
	}
}
