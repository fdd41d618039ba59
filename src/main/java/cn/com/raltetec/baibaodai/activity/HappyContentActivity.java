/*
 * Content viewer screen driven by messages. onCreate posts message 1000 so ContentHandler builds
 * the pager after setup, and every TaskManager result is converted into a Message for that same
 * handler. The handler, created with the activity, processes them on the activity's thread. The
 * activity holds the item list, the pager adapter and the paging request shared with
 * ContentPageChangeListener. Voting and sharing are delegated to static helpers on
 * HappyCollectionContentActivity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.weibo.net.WeiboException;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.image.layout.SlotInfo;
import cn.com.raltetec.baibaodai.model.CategoryNode;
import cn.com.raltetec.baibaodai.model.ContentItem;

import java.util.ArrayList;

/**
 * The items of the list screen in a pager (extras "sortKey", "sortName" and "index"), with votes,
 * sharing, collecting and replies. Paging past the last item loads the next page.
 */
public class HappyContentActivity extends BaseActivity {

	ViewPager pager;

	ArrayList<ContentItem> itemList;

	HappyContentPagerAdapter itemHolder;

	/** The "bottom" request HappyListTask reads: label is the sort key, rowIndex the last id. */
	SlotInfo requestParams = new SlotInfo();

	/**
	 * Updated by ContentPageChangeListener on every page change, including the intermediate change
	 * onto a tip page.
	 */
	int selectedIndex;

	/** Set once a page comes back empty; the last page is then a tip page. */
	boolean sortListLoaded = false;

	View contentLayout;

	ContentItem currentItem;

	TextView topTitleView;

	TextView bottomTitleView;

	/**
	 * Built in the field initializer, so it is bound to the looper of the thread that creates the
	 * activity.
	 */
	Handler handler = new ContentHandler(this);

	View.OnClickListener clickListener = new ContentActionClickListener(this);

	void onNoMoreData() {
		sortListLoaded = true;
	}

	/** The result comes back to onResult as diggRequest. */
	void voteUp(ContentItem item) {
		HappyCollectionContentActivity.voteUp(this, item);
	}

	void voteDown(ContentItem item) {
		HappyCollectionContentActivity.voteDown(this, item);
	}

	void shareToWeibo(String content, String picPath) throws WeiboException {
		HappyCollectionContentActivity.shareToWeibo(this, content, picPath);
	}

	/**
	 * A page of items goes to ContentHandler as what 1001, a vote result as diggRequest, both
	 * with arg1 the result.
	 */
	@Override
	public final void onResult(Request request) {
		Message msg = new Message();
		// arg1 carries the result code for both kinds of message. For list results, obj is only
		// filled when the result is 1, so the handler must check arg1 before reading obj.
		msg.arg1 = request.result;
		if (request.type == AppConstants.happyListRequest) {
			msg.what = 1001;
			if (request.result == 1) {
				msg.obj = ((CategoryNode) request.payload).children;
			}
		} else {
			msg.what = request.type;
			msg.obj = request.payload;
		}
		handler.sendMessage(msg);
	}

	/** After a comment was submitted, the page that opened CommentActivity reloads its replies. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == 100) {
			// Clearing these tags resets loadReplies' paging. A null container tag makes it
			// restart at offset "1", and the anchor's tag of 0 allows the next page to be
			// requested.
			itemHolder.commentLayout.setTag(null);
			itemHolder.commentAnchor.setTag(0);
			// Only the title stays; the reply rows are rebuilt.
			for (int i = itemHolder.commentLayout.getChildCount() - 1; i > 0; i--) {
				itemHolder.commentLayout.removeViewAt(i);
			}
			// Relies on commentId, commentLayout and commentAnchor having been set for the page
			// that opened the comment screen.
			itemHolder.loadReplies(String.valueOf(itemHolder.commentId), itemHolder.commentLayout,
					itemHolder.commentAnchor);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.happy_content);
		contentLayout = findViewById(R.id.loading_layout);
		((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("sortName"));
		findViewById(R.id.header_close).setOnClickListener(new ContentCloseClickListener(this));
		TaskManager.getInstance().setContext(getApplication());
		// The pager is built from message 1000, after onCreate returns.
		handler.sendEmptyMessage(1000);
	}

	/** Back closes the screen the way the close button does, so the list loses its tip pages. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted only once itemList exists; before the pager is built it behaves
		// normally.
		if (keyCode == KeyEvent.KEYCODE_BACK && itemList != null) {
			findViewById(R.id.header_close).performClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
