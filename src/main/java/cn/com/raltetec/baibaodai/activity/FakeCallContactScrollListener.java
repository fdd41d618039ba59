/*
 * Scroll listener that pages in more contacts as the list nears its end.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/** 
* - ListView滚动监听器
*/
final class FakeCallContactScrollListener implements OnScrollListener {
	final FakeCallPhoneSelectActivity activity;
	FakeCallContactScrollListener(FakeCallPhoneSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//滚动到最底部
		if ((firstVisibleItem + visibleItemCount >= totalItemCount-1)
				&& (activity.loading == false)
				&& (activity.contactCount > totalItemCount)) {
			// The flag is set before loading so later scroll events skip. The check passes once
			// the visible rows reach the second-to-last item, as 10 + 9 >= 20 - 1, and only while
			// contactCount exceeds the items listed.
			activity.loading = true;
			FakeCallPhoneSelectActivity.loadMoreContacts(activity);
		}
	}
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
