/*
 * Adapter that keeps comment rows as string arrays appended through addRow and builds one list
 * view per row. getView inflates a new item layout on every call, without reusing the recycled
 * view. It wraps the item in a new LinearLayout so that the item's LinearLayout margins take
 * effect.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

import java.util.ArrayList;

/**
 * 评论列表适配器
 */
public final class CommentListAdapter extends BaseAdapter {

	final CommentActivity activity;

	/**
	 * Each element is a String[]; getView reads indexes 1 to 3, so every row needs at least four
	 * entries.
	 */
	private ArrayList rows;

	private Context context;

	public CommentListAdapter(CommentActivity activity, Context context) {
		this.activity = activity;
		rows = new ArrayList();
		this.context = context;
	}

	private String[] getRow(int i) {
		return (String[]) rows.get(i);
	}

	public final void addRow(String[] row) {
		rows.add(row);
	}

	@Override
	public final int getCount() {
		return rows.size();
	}

	@Override
	public final Object getItem(int i) {
		return getRow(i);
	}

	@Override
	public final long getItemId(int i) {
		// Every row reports id 0, so ids do not tell rows apart.
		return 0L;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {
		String[] row = getRow(i);
		LinearLayout linearLayout = new LinearLayout(context);
		RelativeLayout itemView = (RelativeLayout) View.inflate(context,
				R.layout.element_comment_item, null);
		android.widget.LinearLayout.LayoutParams layoutParam = new android.widget.LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParam.leftMargin = 5;
		layoutParam.rightMargin = 5;
		layoutParam.bottomMargin = 5;
		itemView.setLayoutParams(layoutParam);
		TextView textView = (TextView) itemView
				.findViewById(R.id.boss_name);
		// Index 3 fills the name view, 2 the detail and 1 the state message; index 0 is never
		// displayed.
		textView.setText(row[3]);
		textView = (TextView) itemView.findViewById(R.id.description_detail);
		textView.setText(row[2]);
		textView = (TextView) itemView.findViewById(R.id.state_message);
		textView.setText(row[1]);
		linearLayout.addView(itemView);
		return linearLayout;
	}
}
