/*
 * Asks CommentActivity for the next comment page when the scroll state changes while the last row
 * is visible, unless a load is already running or no more pages remain.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.AbsListView;

final class CommentScrollListener implements android.widget.AbsListView.OnScrollListener {
	final CommentActivity activity;

	CommentScrollListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView absListview, int i, int j, int k) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListview, int i) {
		if (absListview.getLastVisiblePosition() == absListview.getCount() - 1
				&& !activity.loading && !activity.noMore) {
			CommentActivity.loadNextPage(activity);
			return;
		} else {
			return;
		}
	}
}
