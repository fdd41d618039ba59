package com.weibo.net;

/**
 * Stand-in for the Weibo SDK (see Weibo): sets how requests are authorized. Only the OAuth 2
 * header is used, and AsyncWeiboRunner always sends it, so there is nothing to keep.
 */
public class Utility {

	/**
	 * Drops the header, whereas the SDK keeps it to authorize later requests.
	 */
	public static void setAuthorization(Oauth2AccessTokenHeader header) {
	}
}
