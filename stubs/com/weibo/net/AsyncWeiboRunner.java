package com.weibo.net;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the Weibo SDK (see Weibo): runs one API request on its own thread and hands the
 * JSON answer or the error to the listener. The token is the request's access_token, else the one
 * set on Weibo.
 */
public class AsyncWeiboRunner {

	public interface RequestListener {
		void onComplete(String response);

		void onIOException(IOException e);

		void onError(WeiboException e);
	}

	private final Weibo weibo;

	public AsyncWeiboRunner(Weibo weibo) {
		this.weibo = weibo;
	}

	public void request(Context context, final String url, final WeiboParameters params, String httpMethod,
			final RequestListener listener) {
		String token = params.getValue("access_token");
		if (token == null && weibo.getAccessToken() != null) {
			token = weibo.getAccessToken().getToken();
		}
		final String authorization = token;
		// httpMethod goes unused and onIOException never fires, because no HTTP request is made
		// here, unlike in the SDK.
		new Thread() {
			public void run() {
				try {
					listener.onComplete(WeiboServer.answer(url, params, authorization));
				} catch (WeiboException e) {
					listener.onError(e);
				}
			}
		}.start();
	}
}
