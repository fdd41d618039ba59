/*
 * A single cell view: a RelativeLayout wrapping the inflated sub_item layout, whose title and
 * subtitle views are looked up once and reused by bind. CardListAdapter creates and rebinds these
 * cells. On each bind the cell reads the adapter's selectedPosition to choose its background.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.SettingItem;

/**
 * Card的View
 * 
 * 
 */

final class CardItemView extends RelativeLayout {

	private View root;
	private TextView titleView;
	private TextView subtitleView;

	/**
	 * Adapter whose selectedPosition bind compares against; it is set once here and never changes.
	 */
	final CardListAdapter owner;

	public CardItemView(CardListAdapter adapter, Context context) {
		super(context);

		owner = adapter;

		// Inflated with no parent, so the layout params below have to be set by hand.
		root = LayoutInflater.from(context).inflate(R.layout.sub_item, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		root.setLayoutParams(params);

		titleView = (TextView) root.findViewById(R.id.sub_item_title);
		subtitleView = (TextView) root.findViewById(R.id.subtitle);

		addView(root);
	}

	/**
	 * Safe to call again on a reused cell: every call sets the background, title and subtitle, so
	 * nothing from an earlier item remains.
	 */
	public final void bind(SettingItem item, int position) {
		// Selection wins over today: a selected cell gets the selection color even when it is
		// today.
		if (owner.selectedPosition == position) {
			root.setBackgroundColor(Color.parseColor("#88C60D"));
		} else {
			// Only reached for unselected cells, so the today color never hides a selection.
			if (item.today) {
				root.setBackgroundColor(Color.parseColor("#FD3D00"));
			} else {
				root.setBackgroundColor(Color.parseColor("#D4D4D4"));
			}
		}
		titleView.setText(item.dayText);
		subtitleView.setText(item.cellText);
	}
}
