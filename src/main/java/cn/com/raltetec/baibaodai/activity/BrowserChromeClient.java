/*
 * Mirrors page loading into the browser screen. Progress updates drive the activity's progress
 * bar, and each received title becomes the hint of the URL input.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserChromeClient extends WebChromeClient
{
  final BrowserActivity activity;

  BrowserChromeClient(BrowserActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(WebView view, int newProgress)
  {
    this.activity.progressBar.setProgress(newProgress);
    // At 100 the load is complete, so the bar is hidden; nothing here makes it visible again.
    if (newProgress == 100)
      this.activity.progressBar.setVisibility(View.GONE);
  }

  public final void onReceivedTitle(WebView view, String title)
  {
    // The title is read back from the WebView, not from the title argument.
    if (this.activity.webView.getTitle().length() > 0)
    {
      this.activity.urlInput.setHint(this.activity.webView.getTitle());
      return;
    }
    // An empty title falls back to a fixed string resource as the hint.
    this.activity.urlInput.setHint(2131296276);
  }
}
