package com.weibo.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Weibo SDK (see Weibo): the named values of one API request.
 */
public class WeiboParameters {

	private final Map<String, String> values = new HashMap<String, String>();

	public void add(String key, String value) {
		values.put(key, value);
	}

	String getValue(String key) {
		return values.get(key);
	}
}
