/*
 * Starts editing and dragging on a long press in a website grid. Unlike
 * Website2ItemLongClickListener, only this grid's adapter enters edit mode.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.adapter.DragGridAdapter;
import cn.com.raltetec.baibaodai.ui.component.DragGridView;

final class WebsiteItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final WebsiteActivity activity;
	private final DragGridView gridView;
	private final DragGridAdapter adapter;

	WebsiteItemLongClickListener(WebsiteActivity a, DragGridView gv,
			DragGridAdapter adp) {
		activity = a;
		gridView = gv;
		adapter = adp;
	}

	public final boolean onItemLongClick(AdapterView<?> av, View v, int pos,
			long id) {
		// The last cell never starts a drag, e.g. with 8 items a long press at position 7 is
		// ignored.
		if (pos != (av.getCount() - 1)) {
			if (gridView.getDragMode() == 0) {
				gridView.setDragMode(1);
				ImageView dele = (ImageView) v.findViewById(R.id.delete);
				String tag = (String) dele.getTag();
				if (!adapter.isEditMode()
						&& !"addApp".equals(tag)) {
					// Edit mode is entered at most once, and not from a cell whose delete icon is
					// tagged "addApp".
					adapter.enterEditMode();
				}
				gridView.startDrag();
				gridView.setDragMode(2);
			} else if (gridView.getDragMode() == 1) {
				gridView.startDrag();
				gridView.setDragMode(2);
			}
		}
		// Always consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
