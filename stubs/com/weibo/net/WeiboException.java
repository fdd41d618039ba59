package com.weibo.net;

/**
 * Stand-in for the Weibo SDK (see Weibo): an error answered by the Weibo API, with its code.
 */
public class WeiboException extends Exception {

	private final int statusCode;

	public WeiboException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
