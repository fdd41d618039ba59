/*
 * Keeps link navigation inside the browser screen's WebView and keeps the screen's state in step
 * with it. On each intercepted link it stores the new URL on the activity and asks the app
 * database whether that URL is collected. It then updates the collect icon's selected state, loads
 * the page and shows the progress bar. The other callbacks add nothing beyond the WebViewClient
 * defaults, and onPageStarted does nothing at all.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.database.AppDatabase;

public final class BrowserWebViewClient extends WebViewClient
{
    final BrowserActivity activity;

    public BrowserWebViewClient(final BrowserActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 在当前webView内部打开网页
     */
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url)
    {
        activity.url = url;
        activity.collected = AppDatabase.getInstance(activity).hasWebsiteUrl(url);
        activity.findViewById(R.id.imageViewabc).setSelected(activity.collected);
        view.loadUrl(url);
        activity.progressBar.setVisibility(View.VISIBLE);
        // Returning true tells the WebView that the app loaded the URL itself, so the link is not
        // handed to another app.
        return true;
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon)
    {
    }

    @Override
    public final void onPageFinished(final WebView view, final String url)
    {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onLoadResource(final WebView view, final String url)
    {
        activity.progressBar.getVisibility();
        super.onLoadResource(view, url);
    }

    @Override
    public final void onReceivedError(final WebView view, final int errorCode, final String description,
            final String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host,
            final String realm)
    {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public final void onScaleChanged(final WebView view, final float oldScale, final float newScale)
    {
        super.onScaleChanged(view, oldScale, newScale);
    }
}
