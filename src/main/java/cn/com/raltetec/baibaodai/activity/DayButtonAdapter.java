/*
 * Feeds SelectDayActivity's items into a grid as one Button per DayItem, highlighting the item
 * whose selected flag is 1. Each button gets a DayButtonClickListener bound to its position, which
 * rewrites the flags and redraws the grid.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import cn.com.raltetec.baibaodai.R;

public final class DayButtonAdapter extends BaseAdapter {

    public DayButtonAdapter(SelectDayActivity activity) {
        this.activity = activity;
    }

    public final int getCount() {
        return activity.items.size();
    }

    public final Object getItem(int i) {
        // Returns no item and id 0; only getCount and getView carry data.
        return null;
    }

    public final long getItemId(int i) {
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup parent) {
        Button button;
        // A recycled view is cast to Button, so the grid must hold only buttons made here.
        if (view == null) {
            button = new Button(activity);
        } else {
            button = (Button) view;
        }
        button.setText(((DayItem)activity.items.get(i)).text);
        boolean selected;
        if (((DayItem)activity.items.get(i)).selected == 1)
            selected = true;
        else
            selected = false;
        button.setSelected(selected);
        button.setSingleLine(true);
        button.setPadding(0, 5, 0, 4);
        // Positions 0 to 11 get white text on one background, and position 12 onward gets black
        // text on another.
        if (i <= 11) {
            button.setTextColor(Color.WHITE);
            button.setBackgroundResource(R.drawable.grid_item_bg);
        } else {
            button.setTextColor(Color.BLACK);
            button.setBackgroundResource(R.drawable.grid_item_bg1);
        }
        // The highlight colour replaces the positional background for the selected item.
        if (button.isSelected())
            button.setBackgroundResource(R.color.yi_tip_color);
        button.setTextSize(17F);
        button.setOnClickListener(new DayButtonClickListener(this, i));
        button.setSelected(true);
        return button;
    }

    final SelectDayActivity activity;
}
