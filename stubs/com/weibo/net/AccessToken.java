package com.weibo.net;

/**
 * Stand-in for the Weibo SDK (see Weibo): an OAuth 2 access token with the secret it goes with.
 */
public class AccessToken {

	private String token;
	private final String secret;
	private String expiresIn;

	public AccessToken(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSecret() {
		return secret;
	}

	/** Seconds the token is valid for, as the sign-in redirect gave them. */
	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}
}
