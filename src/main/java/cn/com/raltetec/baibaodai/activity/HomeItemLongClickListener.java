package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press calls startEditMode and then stopEditMode. Returning true consumes the long press,
 * so no click follows it.
 */
final class HomeItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final HomeActivity activity;

    HomeItemLongClickListener(HomeActivity host) {
        this.activity = host;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.appGrid.startEditMode();
        activity.appGrid.stopEditMode();

        return true;
    }
}
