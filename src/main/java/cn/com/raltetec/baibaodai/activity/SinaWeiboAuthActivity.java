/*
 * Binds a Sina Weibo account. onCreate loads the authorize URL into a WebView whose client is a
 * WeiboAuthWebViewClient, and handleRedirectUrl turns a redirect URL into a stored token. On
 * success the token, its secret, the expiry and the uid are saved to SharedPrefs, set on the
 * shared Weibo instance and returned under weiboResultCode. On failure onError shows the message
 * and closes the screen.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.weibo.net.AccessToken;
import com.weibo.net.DialogError;
import com.weibo.net.Weibo;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * Binds a Weibo account: the sign-in page opens in webView, and the redirect that follows it
 * carries the token, which is stored and handed back under weiboResultCode.
 */
public class SinaWeiboAuthActivity extends BaseActivity {
	WebView webView;
	View rootLayout;
	final Weibo weibo = Weibo.getInstance();

	/** The values follow the redirect's '#': access_token, expires_in and uid, or error. */
	static void handleRedirectUrl(SinaWeiboAuthActivity activity, String url) {
		// Swapping '#' for '?' lets Uri read the fragment's key=value pairs as query parameters;
		// "...#access_token=t&expires_in=60&uid=7" yields t, 60 and 7.
		Uri values = Uri.parse(url.replace('#', '?'));
		String token = values.getQueryParameter("access_token");
		if (token == null) {
			// A missing token is the only failure test, and the error parameter supplies the
			// message.
			activity.onError(new DialogError(values.getQueryParameter("error"), -1, url));
			return;
		}
		String expiresIn = values.getQueryParameter("expires_in");
		String uid = values.getQueryParameter("uid");
		// The secret given to AccessToken is the app secret, and getSecret reads it back for
		// storage.
		AccessToken accessToken = new AccessToken(token, Weibo.getAppSecret());
		accessToken.setExpiresIn(expiresIn);
		activity.weibo.setAccessToken(accessToken);
		SharedPrefs.saveWeiboAccessToken(activity, token);
		SharedPrefs.saveWeiboSecret(activity, accessToken.getSecret());
		SharedPrefs.saveWeiboExpiresIn(activity, expiresIn);
		SharedPrefs.saveWeiboUid(activity, uid);
		// The name shown belongs to the account bound before.
		SharedPrefs.setWeiboScreenName(activity, null);
		// These extras reach only a caller that started this screen for a result; the same values
		// are already in SharedPrefs.
		activity.setResult(AppContext.weiboResultCode, new Intent().putExtra("access_token", token)
				.putExtra("expires_in", expiresIn).putExtra("uid", uid));
		activity.finish();
	}

	final void onError(DialogError error) {
		Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
		// setResult is never called on this path, so the caller receives the default cancelled
		// result.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo_browser);
		rootLayout = findViewById(R.id.rootLayout);
		webView = (WebView) findViewById(R.id.webview);
		findViewById(R.id.back).setOnClickListener(new WeiboAuthCloseListener(this));
		webView.setWebViewClient(new WeiboAuthWebViewClient(this));
		// The client is set before loading, so the first navigation already goes through it.
		webView.loadUrl(weibo.getAuthorizeUrl());
	}
}
