/*
 * Swaps a loading placeholder for a finished page and schedules a snapshot. When the page loads,
 * the web view replaces whatever the container holds, takes focus and gets the item as its tag. A
 * message to the adapter's web handler follows one second later. Links load inside the same view.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.com.raltetec.baibaodai.model.ContentItem;

final class ArticleWebViewClient extends WebViewClient {
	final ContentPagerAdapter adapter;
	
	private final RelativeLayout container;
	private final ContentItem content;
	
	ArticleWebViewClient(ContentPagerAdapter adapter, RelativeLayout container, ContentItem content) {
		this.adapter = adapter;
		this.container = container;
		this.content = content;
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		container.removeAllViews();
		container.addView(view);
		view.setFocusable(true);
		view.requestFocus();
		// The delayed handler reads the item back from this tag.
		view.setTag(content);
		final Message message = new Message();
		message.obj = view;
		// The one-second delay lets the page render before it is drawn.
		adapter.webHandler.sendMessageDelayed(message, 1000);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the url here keeps navigation inside this WebView.
		view.loadUrl(url);
		return true;
	}
}
