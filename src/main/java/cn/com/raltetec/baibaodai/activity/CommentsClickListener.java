/*
 * Opens the comment screen for a web-page article. Before launching, it records the page's comment
 * block, scroll view and item id on the adapter as shared state. The item id and an html flag of
 * "1" go as extras, with request code 100.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class CommentsClickListener implements View.OnClickListener {
	final ContentPagerAdapter adapter;
	private final View view;
	private final ContentItem content;
	
	CommentsClickListener(ContentPagerAdapter adapter, View view, ContentItem content) {
		this.adapter = adapter;
		this.view = view;
		this.content = content;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.commentLayout = (LinearLayout) view.findViewById(R.id.included_comment);
		adapter.commentList = view.findViewById(R.id.pager_detail_sroll);
		adapter.commentId = content.id;
		final Intent intent = new Intent(adapter.activity, CommentActivity.class);
		intent.putExtra("id", String.valueOf(content.id));
		// ReplyClickListener sends "0" for native pages; this flag is the only extra that differs.
		intent.putExtra("ishtml", "1");
		adapter.activity.startActivityForResult(intent, 100);
	}
}
