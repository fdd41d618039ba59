/*
 * Click handler for the reply button under a web content page. It writes the page's comment
 * container, scroller and item id into HappyContentPagerAdapter's shared fields, then starts
 * CommentActivity for result 100 with the item id as a String.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.ContentItem;

/**
 * Reply button on a web page. It does the same as NativeReplyClickListener, but sends "ishtml" as "1".
 */
final class WebReplyClickListener implements View.OnClickListener {
	final HappyContentPagerAdapter owner;
	/**
	 * The field is typed View rather than ViewGroup because only findViewById is called on it.
	 */
	private final View view;
	private final ContentItem item;
	WebReplyClickListener(HappyContentPagerAdapter owner,View view,ContentItem item) {
		this.owner = owner;
		this.view=view;
		this.item=item;
	}

	@Override
	public void onClick(View v) {
		owner.commentLayout = (LinearLayout) view.findViewById(R.id.content_comments);
		owner.commentAnchor = view.findViewById(R.id.content_scroller);
		owner.commentId = item.id;
		Intent intent = new Intent(owner.activity, CommentActivity.class);
		intent.putExtra("id", String.valueOf(item.id));
		intent.putExtra("ishtml", "1");
		// Request code 100 is the same one the native button uses, so only the ishtml extra tells
		// the two apart.
		owner.activity.startActivityForResult(intent, 100);
	}

}
