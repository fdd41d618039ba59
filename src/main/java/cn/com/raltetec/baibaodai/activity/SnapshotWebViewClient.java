/*
 * Keeps link navigation inside the WebView. Once a page finishes, it places the view in the
 * wrapper, tags it with its item, and passes it to the adapter's snapshotHandler one second later.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.com.raltetec.baibaodai.model.ContentItem;

final class SnapshotWebViewClient extends WebViewClient {
	final HappyContentPagerAdapter owner;
	private final RelativeLayout wrapper;
	private final ContentItem item;

	SnapshotWebViewClient(HappyContentPagerAdapter o, RelativeLayout w,
			ContentItem m) {
		super();
		owner = o;
		wrapper = w;
		item = m;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true stops the system from handling the URL itself.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Clearing the wrapper first leaves the WebView as its only child.
		wrapper.removeAllViews();
		wrapper.addView(view);
		view.setFocusable(true);
		view.requestFocus();
		// The message carries only the view, so the item travels as its tag.
		view.setTag(item);
		Message msg = new Message();
		msg.obj = view;
		// The 1000 ms delay gives the page time to render before the snapshot.
		owner.snapshotHandler.sendMessageDelayed(msg, 1000);
	}
}
