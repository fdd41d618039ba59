package com.weibo.net;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK (com.weibo.net), which can't be had here: Weibo's sign-in and API
 * servers are not rebuilt. These classes keep just the members the app calls. Requests are
 * answered in this process by WeiboServer, from the accounts that signed in on it and what they
 * sent; nothing goes over the network. The app key and secret are placeholders.
 */
public class Weibo {

	public static final String SERVER = "https://api.weibo.com/2/";

	private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
	private static final String APP_SECRET = "YOUR_WEIBO_APP_SECRET";
	private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	private static Weibo instance;

	private AccessToken accessToken;

	public static synchronized Weibo getInstance() {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}

	public static String getAppKey() {
		return APP_KEY;
	}

	public static String getAppSecret() {
		return APP_SECRET;
	}

	public String getRedirectUrl() {
		return REDIRECT_URL;
	}

	/** The sign-in page; after sign-in it redirects to getRedirectUrl() with the token. */
	public String getAuthorizeUrl() {
		return "https://api.weibo.com/oauth2/authorize?client_id=" + APP_KEY
				+ "&response_type=token&display=mobile&redirect_uri=" + REDIRECT_URL;
	}

	public AccessToken getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(AccessToken token) {
		accessToken = token;
	}

	/**
	 * Opens the app's share screen with the text and the picture path; requests go out with the
	 * token set here.
	 */
	public void share2weibo(Activity activity, String token, String secret, String content, String picPath)
			throws WeiboException {
		// Token and secret go unused here; the SDK's share2weibo hands them to its own share
		// screen as extras.
		Intent intent = new Intent().setClassName(activity,
				"cn.com.raltetec.baibaodai.activity.SinaWeiboShareActivity");
		activity.startActivity(intent.putExtra("content", content).putExtra("pic", picPath));
	}
}
