package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

/**
 * Grid adapter that draws one Button per DayItem. It reads the activity's items list live, so
 * changes appear once the grid is invalidated.
 */
public final class DayButtonAdapter extends BaseAdapter {

    public DayButtonAdapter(SelectDayActivity selectdayactivity) {
        activity = selectdayactivity;
    }

    public final int getCount() {
        return activity.items.size();
    }

    public final Object getItem(int i) {
        return null;
    }

    public final long getItemId(int i) {
        return 0L;
    }

    /**
     * A recycled view is cast to Button, so the grid must hold only views made by this adapter.
     */
    public final View getView(int i, View view, ViewGroup viewgroup) {
        Button button;
        if (view == null) {
            button = new Button(activity);
        } else {
            button = (Button) view;
        }
        button.setText(((DayItem)activity.items.get(i)).text);
        boolean flag;
        if (((DayItem)activity.items.get(i)).selected == 1)
            flag = true;
        else
            flag = false;
        button.setSelected(flag);
        button.setSingleLine(true);
        button.setPadding(0, 5, 0, 4);
        // Positions 0 to 11 get white text on one background. Later positions get black text on
        // another.
        if (i <= 11) {
            button.setTextColor(-1);
            button.setBackgroundResource(0x7f020094);
        } else {
            button.setTextColor(-16777216);
            button.setBackgroundResource(0x7f020095);
        }
        // A selected item's background overrides the position-based one.
        if (button.isSelected())
            button.setBackgroundResource(0x7f08000b);
        button.setTextSize(17F);
        // A new listener is bound on every call and carries the current position.
        button.setOnClickListener(new DayButtonClickListener(this, i));
        button.setSelected(true);
        return button;
    }

    final SelectDayActivity activity;
}
