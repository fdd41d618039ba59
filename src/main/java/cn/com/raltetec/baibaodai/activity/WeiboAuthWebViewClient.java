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

    WeiboAuthWebViewClient(SinaWeiboAuthActivity sinaweiboauthactivity) {
        activity = sinaweiboauthactivity;
    }

    /**
     * When a page finishes, the web view is shown and rootLayout is made invisible. Because it is
     * INVISIBLE, rootLayout still takes up space.
     */
    public final void onPageFinished(WebView webview, String s) {
        Log.e("info", (new StringBuilder("onPageFinished URL: ")).append(s).toString());
        super.onPageFinished(webview, s);
        activity.webView.setVisibility(View.VISIBLE);
        activity.rootLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * A page starting at the redirect address goes to handleRedirectUrl and loading stops, so the
     * redirect target itself is never loaded.
     */
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        Log.e("info", (new StringBuilder("onPageStarted URL: ")).append(s).toString());
        if (s.startsWith(activity.weibo.getRedirectUrl())) {
            SinaWeiboAuthActivity.handleRedirectUrl(activity, s);
            webview.stopLoading();
            return;
        } else {
            super.onPageStarted(webview, s, bitmap);
            return;
        }
    }

    /**
     * Load errors reach the activity as a DialogError built from the description, the code and the
     * failing URL.
     */
    public final void onReceivedError(WebView webview, int i, String s, String s1) {
        super.onReceivedError(webview, i, s, s1);
        activity.onError(new DialogError(s, i, s1));
    }

    public final void onReceivedSslError(WebView webview, SslErrorHandler slerrorhandler, SslError slerror) {
        // Do not load pages whose certificate failed validation
        slerrorhandler.cancel();
    }

    /**
     * Returning true means the web view loads no URL itself. Redirect URLs go to handleRedirectUrl, and
     * all others open in an external viewer.
     */
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        Log.e("info", (new StringBuilder("Redirect URL: ")).append(s).toString());
        if (s.startsWith(activity.weibo.getRedirectUrl()))
            SinaWeiboAuthActivity.handleRedirectUrl(activity, s);
        else
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
        return true;
    }

    private final SinaWeiboAuthActivity activity;
}
