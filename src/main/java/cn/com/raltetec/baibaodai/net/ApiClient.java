/*
 * Builds every server call as one GET or POST and returns the raw reply bytes. Each public method
 * picks an action name and encodes its arguments into a query string or a form body. request
 * appends the action and query to serverUrl, and fetch opens the connection, posts any form,
 * checks the status and reads the whole body into memory. Only getHappyList catches failures; the
 * other methods pass them to the caller. The methods keep no state between calls.
 */
package cn.com.raltetec.baibaodai.net;

import android.content.Context;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.config.HttpStatusException;
import cn.com.raltetec.baibaodai.model.LogEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * HTTP calls to the app's server at AppConstants.serverUrl. Each call is one request to serverUrl
 * plus an action name; the reply body, an XML document, comes back in an HttpResult. A connection
 * that fails throws IOException, and a reply status other than 200 throws HttpStatusException.
 */
public final class ApiClient {

	/**
	 * Milliseconds. fetch uses it for both the connect and the read wait, so each phase gives up
	 * after 15 seconds.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * Asks for the newest client; the reply holds a clientInfo element.
	 */
	public static HttpResult getVersion(Context context) throws IOException, HttpStatusException {
		// Query only and no form, so this is a GET; the values come from AppConstants, and the
		// context is not used.
		return request("getversion", "platform=" + encode(AppConstants.platform) + "&version="
				+ encode(AppConstants.versionName), null);
	}

	public static HttpResult getHappySort(Context context) throws IOException, HttpStatusException {
		return request("happysort", null, null);
	}

	/**
	 * Never throws: a failed request gives an HttpResult without data, which parses to no result
	 * code.
	 */
	public static HttpResult getHappyList(Context context, String classId, int page, int startPage,
			int endPage) {
		try {
			// Only classId needs encoding because the paging values are ints. classId "3", page 2,
			// start 1, end 5 gives happylist?classid=3&page=2&start=1&end=5.
			return request("happylist", "classid=" + encode(classId) + "&page=" + page + "&start="
					+ startPage + "&end=" + endPage, null);
		} catch (Exception e) {
			e.printStackTrace();
			// getData on this result returns null, so callers must check for that before parsing.
			return new HttpResult();
		}
	}

	/**
	 * mode 1 votes an item up, 0 down.
	 */
	public static HttpResult submitDigg(Context context, int itemId, int mode) throws IOException,
			HttpStatusException {
		// GET with two ints in the query, so nothing needs encoding.
		return request("digg", "id=" + itemId + "&mode=" + mode, null);
	}

	/**
	 * Sends a feedback text with the user's contact and the feedback type.
	 */
	public static HttpResult submitComment(Context context, String content, String username,
			int type) throws IOException, HttpStatusException {
		// A null query and a set form make this a POST; a null username is sent as an empty
		// contact.
		return request("feedback", null, "content=" + encode(content) + "&contact="
				+ encode(username) + "&type=" + type);
	}

	public static HttpResult getPoll(Context context) throws IOException, HttpStatusException {
		return request("poll", null, null);
	}

	/**
	 * Reads the comments of one article, starting at row start (1, 21, 41, ...).
	 */
	public static HttpResult getCommentList(Context context, String articleId, String start)
			throws IOException, HttpStatusException {
		return request("commentlist", "id=" + encode(articleId) + "&start=" + encode(start), null);
	}

	public static HttpResult submitCommentReply(Context context, String content, String articleId)
			throws IOException, HttpStatusException {
		return request("comment", null, "id=" + encode(articleId) + "&content=" + encode(content));
	}

	/**
	 * Posts the LogEntry rows as one form, each row's fields repeated in list order.
	 */
	public static HttpResult uploadLogs(Context context, ArrayList logs) throws IOException,
			HttpStatusException {
		StringBuilder body = new StringBuilder();
		for (Object o : logs) {
			// The raw list is cast one element at a time, so an element that is not a LogEntry
			// throws ClassCastException partway through building.
			LogEntry entry = (LogEntry) o;
			// '&' comes before every row but the first, so two rows give
			// os=..&subeventid=..&os=..; an empty list still POSTs, with an empty body.
			body.append(body.length() == 0 ? "" : "&").append("os=").append(encode(entry.os))
					.append("&osversion=").append(encode(entry.osVersion))
					.append("&appkey=").append(encode(entry.appKey))
					.append("&channelid=").append(encode(entry.channelId))
					.append("&time=").append(encode(entry.time))
					.append("&eventid=").append(encode(entry.eventId))
					.append("&subeventid=").append(encode(entry.subEventId));
		}
		return request("uploadlog", null, body.toString());
	}

	/**
	 * Reads the whole body at a full url, such as an image address.
	 */
	public static byte[] fetchUrlBytes(String url) throws IOException, HttpStatusException {
		// The url is used exactly as given, without serverUrl, and with no form this is a GET.
		return fetch(url, null);
	}

	private static HttpResult request(String action, String query, String form)
			throws IOException, HttpStatusException {
		HttpResult result = new HttpResult();
		// The action is appended with no separator, and a null query adds no '?', so getPoll
		// requests serverUrl + "poll".
		result.setData(fetch(AppConstants.serverUrl + action
				+ (query == null ? "" : "?" + query), form));
		return result;
	}

	/**
	 * GET without a form, else POST of the form.
	 */
	private static byte[] fetch(String url, String form) throws IOException, HttpStatusException {
		// openConnection does not send anything yet; the request goes out on getOutputStream or
		// getResponseCode.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			// setDoOutput makes HttpURLConnection send a POST, so whether a form is present
			// decides the method.
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=utf-8");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("utf-8"));
				out.close();
			}
			// Every code but 200 throws before the body is read, other 2xx codes such as 204
			// included.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new HttpStatusException();
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			// Reads in 4 KB chunks until end of stream and holds the whole body in memory.
			while ((count = in.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			in.close();
			return body.toByteArray();
		} finally {
			// Runs on every exit, including the status exception, so the connection is released
			// each time.
			connection.disconnect();
		}
	}

	private static String encode(String value) throws IOException {
		// A null value becomes an empty string instead of failing, so a missing field is sent as
		// "key=".
		return value == null ? "" : URLEncoder.encode(value, "utf-8");
	}
}
