package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weibo.net.DialogError;

final class WeiboAuthWebViewClient extends WebViewClient {

    WeiboAuthWebViewClient(SinaWeiboAuthActivity activity) {
        this.activity = activity;
    }

    /**
     * When a page finishes, the web view is shown and rootLayout is made invisible. Because it is
     * INVISIBLE, rootLayout still takes up space.
     */
    public final void onPageFinished(WebView view, String url) {
        Log.e("info", "onPageFinished URL: " + url);
        super.onPageFinished(view, url);
        activity.webView.setVisibility(View.VISIBLE);
        activity.rootLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * A page starting at the redirect address goes to handleRedirectUrl and loading stops, so the
     * redirect target itself is never loaded.
     */
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        Log.e("info", "onPageStarted URL: " + url);
        if (url.startsWith(activity.weibo.getRedirectUrl())) {
            SinaWeiboAuthActivity.handleRedirectUrl(activity, url);
            view.stopLoading();
            return;
        } else {
            super.onPageStarted(view, url, bitmap);
            return;
        }
    }

    /**
     * Load errors reach the activity as a DialogError built from the description, the code and the
     * failing URL.
     */
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.onError(new DialogError(description, errorCode, failingUrl));
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Do not load pages whose certificate failed validation
        handler.cancel();
    }

    /**
     * Returning true means the web view loads no URL itself. Redirect URLs go to handleRedirectUrl, and
     * all others open in an external viewer.
     */
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("info", "Redirect URL: " + url);
        if (url.startsWith(activity.weibo.getRedirectUrl()))
            SinaWeiboAuthActivity.handleRedirectUrl(activity, url);
        else
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        return true;
    }

    private final SinaWeiboAuthActivity activity;
}
