/*
 * Makes the clicked grid position the only selected DayItem, then redraws the grid so each button
 * picks up its new flag.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class DayButtonClickListener implements android.view.View.OnClickListener {

    DayButtonClickListener(DayButtonAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    public final void onClick(View view) {
        ((DayItem)adapter.activity.items.get(position)).selected = 1;
        for (int i = 0; i < adapter.activity.items.size(); i++)
            if (i != position)
                ((DayItem)adapter.activity.items.get(i)).selected = 0;

        // invalidateViews rebuilds the visible buttons through getView, which reads the new flags.
        adapter.activity.dayGrid.invalidateViews();
    }

    final DayButtonAdapter adapter;
    private final int position;
}
