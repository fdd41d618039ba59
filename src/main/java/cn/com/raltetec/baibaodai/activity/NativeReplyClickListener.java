/*
 * Click handler for the reply button under a native content page. Before launching the comment
 * screen it writes the page's comment container, its scroller and the item id into three fields of
 * HappyContentPagerAdapter. WebReplyClickListener writes the same fields, so they always describe
 * the page of the last reply tap. The comment screen is started for a result from the adapter's
 * activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.ContentItem;

/**
 * Reply button on a native page. It records the page's comment list, scroller and item id on the
 * adapter before opening CommentActivity with request code 100.
 */
final class NativeReplyClickListener implements View.OnClickListener {
	final HappyContentPagerAdapter owner;
	private final ViewGroup view;
	private final ContentItem item;
	NativeReplyClickListener(HappyContentPagerAdapter owner,ViewGroup view,ContentItem item) {
		this.owner = owner;
		this.view=view;
		this.item=item;
	}

	@Override
	public void onClick(View v) {
		// view is the page root given at construction, not the tapped button v, so both lookups
		// search the whole page.
		owner.commentLayout = (LinearLayout) view.findViewById(R.id.content_comments);
		owner.commentAnchor = view.findViewById(R.id.content_scroller);
		owner.commentId = item.id;
		Intent intent = new Intent(owner.activity, CommentActivity.class);
		// The id travels as a String, while commentId keeps the item's own id.
		intent.putExtra("id", String.valueOf(item.id));
		// "0" marks a native page; WebReplyClickListener sends "1" for web pages.
		intent.putExtra("ishtml", "0");
		owner.activity.startActivityForResult(intent, 100);
	}

}
