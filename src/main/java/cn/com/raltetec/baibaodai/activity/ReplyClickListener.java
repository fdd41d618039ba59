/*
 * Opens the comment screen for a native article page, first storing that page's comment block,
 * scroll view and item id on the adapter as shared state. It mirrors CommentsClickListener but
 * passes ishtml "0", with the same request code 100.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class ReplyClickListener implements View.OnClickListener {
	final ContentPagerAdapter adapter;
	private final ViewGroup group;
	private final ContentItem content;
	
	ReplyClickListener(ContentPagerAdapter adapter, ViewGroup group, ContentItem content) {
		this.adapter = adapter;
		this.group = group;
		this.content = content;
	}

	@Override
	public final void onClick(View v) {
		// group is the inflated page, so these lookups find the views set up in createArticlePage.
		adapter.commentLayout = (LinearLayout) group.findViewById(R.id.included_comment);
		adapter.commentList = group.findViewById(R.id.pager_detail_sroll);
		// Overwrites any page stored earlier; the adapter keeps only the most recently opened one.
		adapter.commentId = content.id;
		
		final Intent intent = new Intent(adapter.activity, CommentActivity.class);
		intent.putExtra("id", String.valueOf(content.id));
		intent.putExtra("ishtml", "0");
		adapter.activity.startActivityForResult(intent, 100);
	}
}
