package com.weibo.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Weibo's sign-in and API servers (see Weibo), kept in this process. authorize() is
 * the sign-in page: whoever signs in under a name gets an account (uid 1, 2, ...) and a token. The
 * API answers users/show and friendships/friends (an account's friends are the other accounts
 * that signed in here, paged by cursor and count), and keeps each statuses/update and
 * statuses/upload in posts.
 */
public final class WeiboServer {

	static final long EXPIRES_IN = 86400;

	/** What was posted: id, text, pic and the user's id and screen_name. */
	public static final List<JSONObject> posts = new ArrayList<JSONObject>();

	private static final List<String> names = new ArrayList<String>();
	private static final Map<String, Integer> tokenUids = new HashMap<String, Integer>();
	private static final Map<String, Long> tokenExpiry = new HashMap<String, Long>();

	/**
	 * The sign-in page: signs in under the name and answers with the redirect that carries the
	 * new token.
	 */
	public static synchronized String authorize(String redirectUrl, String name) {
		if (!names.contains(name)) {
			names.add(name);
		}
		int uid = names.indexOf(name) + 1;
		String token = UUID.randomUUID().toString().replace("-", "");
		tokenUids.put(token, uid);
		tokenExpiry.put(token, System.currentTimeMillis() + EXPIRES_IN * 1000);
		return redirectUrl + "#access_token=" + token + "&expires_in=" + EXPIRES_IN + "&uid=" + uid;
	}

	static synchronized String answer(String url, WeiboParameters params, String token) throws WeiboException {
		if (token == null || !tokenUids.containsKey(token)) {
			throw new WeiboException("invalid_access_token", 21332);
		}
		if (System.currentTimeMillis() > tokenExpiry.get(token)) {
			throw new WeiboException("expired_token", 21327);
		}
		int uid = tokenUids.get(token);
		String api = url.substring(Weibo.SERVER.length());
		try {
			if (api.equals("users/show.json")) {
				int shown = account(params.getValue("uid"));
				// Answers only id, screen_name and an empty domain, and finds the user by uid
				// alone; the real users/show also accepts screen_name and returns a full profile.
				return new JSONObject().put("id", shown).put("screen_name", names.get(shown - 1))
						.put("domain", "").toString();
			}
			if (api.equals("friendships/friends.json")) {
				List<String> friends = new ArrayList<String>(names);
				friends.remove(account(params.getValue("uid")) - 1);
				int cursor = number(params.getValue("cursor"), 0);
				int end = Math.min(friends.size(), cursor + number(params.getValue("count"), 50));
				JSONArray users = new JSONArray();
				for (int i = cursor; i < end; i++) {
					users.put(new JSONObject().put("name", friends.get(i)));
				}
				return new JSONObject().put("users", users).put("total_number", friends.size())
						.put("next_cursor", end < friends.size() ? end : 0).toString();
			}
			if (api.equals("statuses/update.json") || api.equals("statuses/upload.json")) {
				// pic is stored as the text that was sent, whereas the real statuses/upload takes
				// the picture itself as a multipart upload.
				JSONObject post = new JSONObject().put("id", posts.size() + 1)
						.put("text", params.getValue("status")).put("pic", params.getValue("pic"))
						.put("user", new JSONObject().put("id", uid).put("screen_name", names.get(uid - 1)));
				posts.add(post);
				return post.toString();
			}
		} catch (JSONException e) {
			throw new WeiboException(e.getMessage(), 10001);
		}
		throw new WeiboException("Request api not found: " + api, 10020);
	}

	private static int account(String uid) throws WeiboException {
		int i = number(uid, 0);
		if (i < 1 || i > names.size()) {
			throw new WeiboException("User does not exists", 20003);
		}
		return i;
	}

	private static int number(String value, int defValue) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return defValue;
		}
	}
}
