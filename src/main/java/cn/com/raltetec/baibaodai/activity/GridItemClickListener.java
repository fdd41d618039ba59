package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.ui.adapter.TabHolder;
import cn.com.raltetec.baibaodai.ui.adapter.TextTabAdapter;

/**
 * 月视图日期点击监听
 * 
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {

	private final TextTabAdapter adapter;

	final CalendarPagerAdapter host;

	GridItemClickListener(CalendarPagerAdapter host, TextTabAdapter adapter) {
		this.host = host;
		this.adapter = adapter;
	}

	// 点击日期事件
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// 设置当前选中的日期
		adapter.setSelectedPosition(position);
		// Redraws the grid so the newly selected position takes effect.
		adapter.notifyDataSetChanged();
		// Each cell's tag must be a TabHolder; its title text is the item whose tip is shown.
		TabHolder model = (TabHolder) view.getTag();
		CalendarViewPagerActivity.showTip(host.activity, "" + model.title.getText());
	}
}
