/*
 * Starts editing and dragging on a long press in the website grid. Drag mode goes 0 (idle) to 1
 * (edit) to 2 (dragging), and the first long press also puts the adapter and every other page in
 * activity.pages into edit mode. Website2ItemClickListener checks the same mode to ignore taps
 * while editing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.GridHolder;
import cn.com.raltetec.baibaodai.ui.adapter.DragGridAdapter;
import cn.com.raltetec.baibaodai.ui.adapter.GridViewHolder;
import cn.com.raltetec.baibaodai.ui.component.DragGridView;

final class Website2ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final Website2Activity activity;
	private final DragGridView gridView;
	private final DragGridAdapter adapter;

	Website2ItemLongClickListener(Website2Activity a, DragGridView gv,
			DragGridAdapter adp) {
		activity = a;
		gridView = gv;
		adapter = adp;
	}

	@SuppressWarnings("unchecked")
	public final boolean onItemLongClick(AdapterView<?> av, View v, int pos,
			long id) {
		GridViewHolder holder = (GridViewHolder) v.getTag();
		// Type 3 items never start a drag or edit mode.
		if (holder.item.type != 3) {
			if (gridView.getDragMode() == 0) {
				gridView.setDragMode(1);
				ImageView dele = (ImageView) v.findViewById(R.id.imv_sort_delete);
				String tag = (String) dele.getTag();
				// Edit mode is entered only once, and never from the cell whose delete icon is
				// tagged "addApp".
				if (!adapter.isEditMode()
						&& !"addApp".equals(tag)) {
					adapter.enterEditMode();
					// Every page's adapter and grid is switched too, so all pages show edit mode
					// together.
					for (GridHolder pg : (ArrayList<GridHolder>) activity.pages) {
						((DragGridAdapter) pg.adapter).enterEditMode();
						DragGridView dgv = (DragGridView) pg.gridView;
						dgv.setDragMode(1);
					}
				}
				// startDrag runs before the mode becomes 2, in both branches.
				gridView.startDrag();
				gridView.setDragMode(2);
			} else if (gridView.getDragMode() == 1) {
				gridView.startDrag();
				gridView.setDragMode(2);
			}
		}
		// Always returns true, so the long press is consumed and no item click follows it.
		return true;
	}
}
