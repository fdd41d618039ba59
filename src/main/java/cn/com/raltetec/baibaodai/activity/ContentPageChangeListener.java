/*
 * Pager listener for the content screen that records the selected page on the activity and steers
 * the user off the tip pages at either end. When the last page is reached before the activity
 * knows the list is exhausted, it shows the loading layout and dispatches a "bottom" list request.
 * That request's result comes back to the activity's onResult.
 */
package cn.com.raltetec.baibaodai.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.ContentItem;

public final class ContentPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final HappyContentActivity activity;

	public ContentPageChangeListener(HappyContentActivity activity) {
		this.activity = activity;
	}

	// Called with the newly selected page.
	@Override
	public void onPageSelected(int currentItem) {
		// Stored before any redirect. The setCurrentItem calls below make the pager report a new
		// selection, which then overwrites this with the page actually shown.
		activity.selectedIndex = currentItem;
		// Tip pages are not left selected. Landing on the first moves to page 1, and landing on
		// the last loaded tip moves back one.
		if (currentItem == 0) {
			activity.pager.setCurrentItem(currentItem + 1);
		} else if (currentItem == activity.itemList.size() - 1) {
			if (activity.sortListLoaded) {
				activity.pager.setCurrentItem(currentItem - 1);
			} else {
				// 已经加载最后一个但，新数据未加载完成
				activity.contentLayout.setVisibility(View.VISIBLE); // 准备数据加载
				ContentItem content = activity.itemList.get(currentItem);
				// Asks for one item from offset 0 relative to this content id, with mode 0 and url
				// "bottom". The result goes to the activity.
				activity.requestParams.rowIndex = content.id;
				activity.requestParams.columnIndex = 0;
				activity.requestParams.spanCount = 1;
				activity.requestParams.pageIndex = 0;
				Request request = new Request(AppConstants.happyListRequest,
						activity);
				request.extra = activity.requestParams;
				request.url = "bottom";
				TaskManager.getInstance().dispatch(request);
			}

		}
	}
}
