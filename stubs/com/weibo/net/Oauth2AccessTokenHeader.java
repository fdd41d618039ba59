package com.weibo.net;

/**
 * Stand-in for the Weibo SDK (see Weibo): marks requests as sending the OAuth 2 token that is set
 * on Weibo, which is how AsyncWeiboRunner sends it when a request names none.
 */
public class Oauth2AccessTokenHeader {
}
