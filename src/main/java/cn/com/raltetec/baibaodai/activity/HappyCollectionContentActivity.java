/*
 * Shows the entries of one humor category in a ViewPager, and handles voting, Weibo sharing,
 * returning from comments and back navigation. onCreate sets the header from the intent's sortName
 * extra and then posts a message to its handler. Static helpers dispatch up and down votes through
 * TaskManager and share text with a picture path to Weibo. The pager's adapter holds the comment
 * views, which onActivityResult clears and reloads.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.net.AccessToken;
import com.weibo.net.Oauth2AccessTokenHeader;
import com.weibo.net.Utility;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.util.ArrayList;

public class HappyCollectionContentActivity extends BaseActivity {
	ViewPager pager;
	ArrayList items;
	int position = 0;
	/**
	 * Set to true only by markLoaded, and nothing in this class sets it back to false.
	 */
	boolean loaded = false;
	LinearLayout container;
	private Handler handler = new HappyCollectionHandler(this);

	View.OnClickListener clickListener = new ContentClickListener(this);

	/** 顶一下. */
	static void voteUp(BaseActivity activity, ContentItem item) {
		// An analytics event with the item id is recorded before the vote request is sent.
		UmengAnalytics.recordEvent(activity, AppConstants.jokeSection, "joke_top_content",
				String.valueOf(item.id));
		Request request = new Request(AppConstants.diggRequest, activity);
		// voteUp and voteDown send the same request code; only the url, "top" or "down", tells
		// them apart.
		request.extra = item.id;
		request.url = "top";
		TaskManager.getInstance().dispatch(request);
	}

	/** 分享到微博，有已保存的授权时使用它. */
	static void shareToWeibo(BaseActivity activity, String content, String picPath)
			throws WeiboException {
		Weibo weibo = Weibo.getInstance();
		// A stored token is installed together with its stored expiry. Without one, a token object
		// built from null is installed, and its token is what the share call receives.
		if (SharedPrefs.getWeiboToken(activity) != null) {
			AccessToken token = new AccessToken(SharedPrefs.getWeiboToken(activity),
					"YOUR_WEIBO_APP_SECRET");
			token.setToken(SharedPrefs.getWeiboToken(activity));
			token.setExpiresIn(SharedPrefs.getWeiboExpiresIn(activity));
			Weibo.getInstance().setAccessToken(token);
		} else {
			AccessToken token = new AccessToken(null, "YOUR_WEIBO_APP_SECRET");
			Weibo.getInstance().setAccessToken(token);
		}
		// Authorization uses the OAuth 2 header form for the share call that follows.
		Utility.setAuthorization(new Oauth2AccessTokenHeader());
		weibo.share2weibo(activity, weibo.getAccessToken().getToken(), weibo.getAccessToken().getSecret(),
				content, picPath);
	}

	static void markLoaded(HappyCollectionContentActivity activity) {
		activity.loaded = true;
	}

	/** 踩一下. */
	static void voteDown(BaseActivity activity, ContentItem item) {
		UmengAnalytics.recordEvent(activity, AppConstants.jokeSection, "joke_tead_content",
				String.valueOf(item.id));
		Request request = new Request(AppConstants.diggRequest, activity);
		request.extra = item.id;
		request.url = "down";
		TaskManager.getInstance().dispatch(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request and result codes both equal to 100 trigger a reload. The tags on the
		// comment views are reset, the old entries are removed and the comments are loaded again
		// for the adapter's commentId.
		if(requestCode==100 && resultCode==100){
			ContentPagerAdapter cpa = (ContentPagerAdapter)pager.getAdapter();
			cpa.commentLayout.setTag(null);
			cpa.commentList.setTag(0);
			LinearLayout layout = cpa.commentLayout;
			
			// Walking from the last child down keeps the indices of children not yet visited
			// stable after each removal. TextView children stay, and every other child is removed.
			for(int i=layout.getChildCount()-1;i>=0;i--){
				View v = layout.getChildAt(i);
				if (! (v instanceof TextView)) {
					layout.removeViewAt(i);
				}
			}
			
			cpa.loadComments(String.valueOf(cpa.commentId),cpa.commentLayout, cpa.commentList);
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.happycollectionlist_content);
		initMetrics();
		
		container = (LinearLayout) findViewById(R.id.container);
		
		Intent intent = getIntent();
		String sortName = intent.getStringExtra("sortName");

		TextView title = (TextView) findViewById(R.id.header_title);
		title.setText(sortName);
		Button close = (Button) findViewById(R.id.header_close);
		close.setOnClickListener(new CloseClickListener(this));
		
		// The message is queued, so the handler processes it after onCreate returns, on the main
		// thread where the handler was created.
		handler.sendEmptyMessage(1000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// The current page, the pager's child tagged with the current index, is searched for the
			// web view. If the page has history, back goes back a page instead of closing.
			ViewGroup group = null;
			for (int i = 0; i < pager.getChildCount(); i++) {
				if (Integer.valueOf(pager.getCurrentItem()).equals(pager.getChildAt(i).getTag())) {
					group = (ViewGroup) pager.getChildAt(i);
				}
			}
			// 当前页中的网页视图
			WebView webView = group == null ? null : (WebView) group.findViewById(16711697);
			// With no history, or no matching page, the screen finishes and the key event still
			// goes on to super.onKeyDown.
			if(webView!=null && webView.canGoBack()){
				webView.goBack();
				return true;
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}


}
