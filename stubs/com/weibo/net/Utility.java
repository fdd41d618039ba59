package com.weibo.net;

/**
 * Stand-in for the Weibo SDK (see Weibo): holds how requests are authorized.
 */
public class Utility {

	private static Oauth2AccessTokenHeader authorization;

	public static void setAuthorization(Oauth2AccessTokenHeader header) {
		authorization = header;
	}
}
