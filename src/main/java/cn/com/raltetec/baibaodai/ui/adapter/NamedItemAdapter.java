/*
 * List adapter over StringPair entries; each row shows the pair's key and value in two text views.
 * Rows are recycled through a KeywordHolder kept in the view's tag, so the text views are looked
 * up only when a row is first inflated.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.StringPair;

import java.util.ArrayList;

/**
 * 关键字Adapter
 * 
 * 
 */
public final class NamedItemAdapter extends BaseAdapter {

	/**
	 * view绑定Adapter的数据
	 */
	ArrayList items;

	/**
	 * Context
	 */
	private Context context;

	/**
	 * 构造器
	 * 
	 * @param context
	 *            view的context
	 * @param items
	 *            需要和该view绑定的Adapter数据
	 */
	public NamedItemAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * 获得item的个数
	 */
	public final int getCount() {
		// getCount and getItem expect items to be non-null; getItem throws for an index out of
		// range.
		return items.size();
	}

	/**
	 * 获得item的数据
	 */
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * 获得item的Id
	 */
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * 获得指定位置的可见view
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {

		KeywordHolder viewHolder = null;
		if (convertView == null) {
			// 初始化view
			convertView = LinearLayout.inflate(context, R.layout.demo_keyword, null);

			viewHolder = new KeywordHolder();
			// nameView takes the pair's key and detailView its value.
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.keyword_keyword);
			viewHolder.detailView = (TextView) convertView.findViewById(R.id.keyword_name);
			// view绑定数据
			convertView.setTag(viewHolder);
		} else {
			// 获得缓存
			viewHolder = (KeywordHolder) convertView.getTag();
		}

		// 获得对应位置的对象
		StringPair entry = ((StringPair) items.get(position));
		// Kept on the holder so code that has the row's view can get the entry back from its tag.
		viewHolder.keyword = entry;

		// Both texts are set on each bind, so a recycled row shows nothing of its earlier pair.
		viewHolder.nameView.setText(entry.key);
		viewHolder.detailView.setText(entry.value);

		return convertView;
	}
}
