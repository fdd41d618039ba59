/*
 * Scroll callback that pages in more comments for one content item. When the LazyScrollView
 * reports its event and the comment list is showing, it marks the scroller busy through its tag
 * and shows a toast. It then asks HappyContentPagerAdapter.loadReplies to fetch the next page into
 * the same list. The scroller's Integer tag is the shared state, and 0 is the only value that
 * allows a request.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.ui.component.LazyScrollView;
import cn.com.raltetec.baibaodai.ui.component.ScrollCallback;

final class ReplyLoadMoreListener implements ScrollCallback {
	final HappyContentPagerAdapter owner;
	private final LinearLayout comments;
	private final LazyScrollView scrollView;
	private final ContentItem item;
	ReplyLoadMoreListener(HappyContentPagerAdapter owner,LinearLayout comments,LazyScrollView scrollView,ContentItem item) {
		this.owner = owner;
		this.comments=comments;
		this.scrollView=scrollView;
		this.item=item;
	}

	@Override
	public void onEvent() {
		// Setting the tag to 2 before dispatching stops repeated scroll events from queuing
		// duplicate requests. ReplyHandler later sets it to 0 or 1.
		if (comments.getVisibility() == View.VISIBLE
				&& (Integer) scrollView.getTag() == 0) {
			scrollView.setTag(2);
			Toast.makeText(owner.activity, "正在读取下一页评论", 500).show();
			// The item id is sent as a String, as the reply buttons send it.
			owner.loadReplies(String.valueOf(item.id), comments,scrollView);
		}
	}

}
