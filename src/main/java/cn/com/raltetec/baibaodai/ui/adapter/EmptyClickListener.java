/*
 * Click listener with an empty body, set on the edit icon of non-deletable DragGridAdapter cells.
 */
package cn.com.raltetec.baibaodai.ui.adapter;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	final DragGridAdapter adapter;

	EmptyClickListener(DragGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
	}
}
