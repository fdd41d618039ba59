/*
 * Applies one page of loaded comments to an article page. A nonempty list raises the running count
 * kept in the count label's tag and shows the comment block. An empty list sets the scroll view's
 * flag instead. Rows are appended in both cases, and any exception is swallowed.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

final class CommentLoadHandler extends android.os.Handler {
	final CommentCallback callback;
	private final TextView countView;
	private final LinearLayout commentLayout;
	private final View moreView;

	CommentLoadHandler(CommentCallback callback, TextView countView,
			LinearLayout commentLayout, View moreView) {
		this.callback = callback;
		this.countView = countView;
		this.commentLayout = commentLayout;
		this.moreView = moreView;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			final ArrayList content = (ArrayList) msg.obj;
			if (content.size() > 0) {
				// Example: tag 20 plus 20 new rows gives 40, shown as 评头论足(40).
				int totalComment = ((Integer) countView.getTag() + content.size());
				countView.setTag(totalComment);
				countView.setText("评头论足(" + totalComment + ")");
				commentLayout.setVisibility(View.VISIBLE);
				// Tag 0 lets LoadMoreListener request the next page again.
				moreView.setTag(0);
			} else {
				// An empty page after the first (layout tag 21 or more) sets flag 1, which stops
				// further scroll loads. An empty first page sets 0.
				if((Integer) commentLayout.getTag() > 1){
					moreView.setTag(1);
				} else {
					moreView.setTag(0);
				}
			}
			ContentPagerAdapter.addComments(commentLayout, content);
		} catch (Exception e) {
		}
	}
}
