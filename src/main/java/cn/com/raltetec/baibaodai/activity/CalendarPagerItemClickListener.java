package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.ui.adapter.TabHolder;
import cn.com.raltetec.baibaodai.ui.adapter.TextTabAdapter;

/**
 * Marks the tapped item and shows its tip.
 */
final class CalendarPagerItemClickListener implements AdapterView.OnItemClickListener
{
    final CalendarPagerAdapter pager;

    private final TextTabAdapter adapter;

    CalendarPagerItemClickListener(final CalendarPagerAdapter pager, final TextTabAdapter adapter)
    {
        this.pager = pager;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id)
    {
        adapter.setSelectedPosition(position);
        // notifyDataSetChanged redraws the grid so the selection mark moves.
        adapter.notifyDataSetChanged();
        final TabHolder holder = (TabHolder) view.getTag();
        // Appending an empty string turns the CharSequence into a String. The text must be a key
        // of yj_tip.txt.
        CalendarViewPagerActivity.showTip(pager.activity, holder.title.getText() + "");
    }
}
