package com.weibo.net;

/**
 * Stand-in for the Weibo SDK (see Weibo): the sign-in page failed to load.
 */
public class DialogError extends Exception {

	public DialogError(String message, int errorCode, String failingUrl) {
		super(message + " (" + errorCode + "): " + failingUrl);
	}
}
