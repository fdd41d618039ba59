package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press lifts the item under the finger (startDrag) and then lets the grid's touch handling
 * move it (enterDragMode) until the finger is lifted. Returning true consumes the long press, so no
 * click follows it.
 */
final class HomeItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final HomeActivity activity;

    HomeItemLongClickListener(HomeActivity host) {
        this.activity = host;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.appGrid.startDrag();
        activity.appGrid.enterDragMode();

        return true;
    }
}
