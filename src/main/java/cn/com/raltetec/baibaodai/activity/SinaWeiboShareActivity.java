/*
 * Share screen for Weibo. onCreate fills the text and the optional picture from the intent and
 * wires the buttons and the friend list. When a token is stored, it sets that token on the shared
 * Weibo instance and asks loadHandler for the screen name. The static helpers make asynchronous
 * API calls through AsyncWeiboRunner, each with its own request listener, and ShareHandler and
 * ShareSendHandler drive them by message. friends, friendsTotal and cursor hold the paging state
 * of the @mention list, and listShown records whether that list or the progress view is showing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.net.AccessToken;
import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;
import com.weibo.net.WeiboParameters;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shares a text, and the picture when one is given, to the bound Weibo account, with @mentions
 * picked from the account's friends. Weibo.share2weibo opens it with the "content" and "pic"
 * extras.
 */
public class SinaWeiboShareActivity extends BaseActivity {
	EditText contentInput;
	/** Characters left, or how far over the limit. */
	TextView limitView;
	View picContainer;
	View progressView;
	ListView friendsList;
	/**
	 * A raw list of names shown by MentionListAdapter; addFriends only appends, so pages
	 * accumulate in load order.
	 */
	ArrayList friends = new ArrayList();
	boolean listShown;
	/** Friends in all, as the last page gave it. */
	int friendsTotal;
	/** Friends loaded so far. */
	int cursor;
	String content;
	String picPath;
	/** Loads the screen name (0) and the friends pages (1, arg1 the cursor). */
	Handler loadHandler = new ShareHandler(this);
	/** Sends the text (0). */
	Handler sendHandler = new ShareSendHandler(this);

	/** Weibo counts a Chinese character as one, and two ASCII characters as one. */
	static int weiboLength(String text) {
		int halves = 0;
		for (int i = 0; i < text.length(); i++) {
			halves += text.charAt(i) < 128 ? 1 : 2;
		}
		// Adding 1 before halving rounds up: "ab中" is 1+1+2=4 halves, and (4+1)/2=2; a lone "a" is
		// 1 half and counts as 1.
		return (halves + 1) / 2;
	}

	/** True for an expired or refused token, which also ends the binding, so the next share binds again. */
	static boolean handleError(SinaWeiboShareActivity activity, WeiboException e) {
		// Any other status code is left to the caller, and the stored token is kept.
		if (e.getStatusCode() != 21327 && e.getStatusCode() != 21332) {
			return false;
		}
		SharedPrefs.saveWeiboAccessToken(activity, null);
		return true;
	}

	static void showFriendsList(SinaWeiboShareActivity activity) {
		activity.progressView.setVisibility(View.INVISIBLE);
		activity.friendsList.setVisibility(View.VISIBLE);
		// This is the inverse of showLoading: each makes the opposite view visible and sets
		// listShown to match.
		activity.listShown = true;
	}

	final void showLoading() {
		progressView.setVisibility(View.VISIBLE);
		friendsList.setVisibility(View.INVISIBLE);
		listShown = false;
	}

	static void showScreenName(SinaWeiboShareActivity activity, String name) {
		((TextView) activity.findViewById(R.id.weiboNameText)).setText(name);
	}

	static void addFriends(SinaWeiboShareActivity activity, ArrayList names) {
		// The adapter must be the BaseAdapter set in onCreate or the cast fails; the list
		// refreshes after every page.
		activity.friends.addAll(names);
		((BaseAdapter) activity.friendsList.getAdapter()).notifyDataSetChanged();
	}

	static void loadUserInfo(SinaWeiboShareActivity activity, Weibo weibo) throws IOException, WeiboException {
		// The uid and token come from SharedPrefs, not from the token held by weibo.
		new AsyncWeiboRunner(weibo).request(activity, Weibo.SERVER + "users/show.json", account(activity), "GET",
				new UserInfoRequestListener(activity));
	}

	static void loadFriends(SinaWeiboShareActivity activity, Weibo weibo, int cursor)
			throws IOException, WeiboException {
		// account builds fresh parameters on every call, so the cursor and count added here never
		// leak into other requests.
		WeiboParameters parameters = account(activity);
		parameters.add("cursor", String.valueOf(cursor));
		// Each request asks for at most 50 friends, starting at cursor.
		parameters.add("count", "50");
		new AsyncWeiboRunner(weibo).request(activity, Weibo.SERVER + "friendships/friends.json", parameters, "GET",
				new FriendsRequestListener(activity));
	}

	private static WeiboParameters account(SinaWeiboShareActivity activity) {
		WeiboParameters parameters = new WeiboParameters();
		parameters.add("uid", SharedPrefs.getWeiboUid(activity));
		parameters.add("access_token", SharedPrefs.getWeiboAccessToken(activity));
		return parameters;
	}

	/** Sends the text; no location is sent, so lon and lat are not used. */
	static void update(SinaWeiboShareActivity activity, Weibo weibo, String source, String status, String lon,
			String lat) throws IOException, WeiboException {
		upload(activity, weibo, source, null, status, lon, lat);
	}

	/** Sends the text with the picture at file, or the text alone when file is null. */
	static void upload(SinaWeiboShareActivity activity, Weibo weibo, String source, String file, String status,
			String lon, String lat) throws IOException, WeiboException {
		WeiboParameters parameters = new WeiboParameters();
		parameters.add("source", source);
		parameters.add("status", status);
		// pic is added even when null; the endpoint choice, not this parameter, decides between a
		// text post and an upload.
		parameters.add("pic", file);
		new AsyncWeiboRunner(weibo).request(activity,
				Weibo.SERVER + (file == null ? "statuses/update.json" : "statuses/upload.json"), parameters, "POST",
				new ShareRequestListener(activity));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Bound from the share button: the new account's name and friends load now.
		if (requestCode == AppContext.weiboRequestCode && resultCode == AppContext.weiboResultCode) {
			loadHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_mblog_view);
		contentInput = (EditText) findViewById(R.id.etEdit);
		limitView = (TextView) findViewById(R.id.tv_text_limit);
		picContainer = findViewById(R.id.flPic);
		progressView = findViewById(R.id.progress);
		friendsList = (ListView) findViewById(R.id.friends_listView);
		// The adapter must be in place before any addFriends call, which casts it to BaseAdapter.
		friendsList.setAdapter(new MentionListAdapter(this));
		friendsList.setOnItemClickListener(new MentionItemClickListener(this));
		contentInput.addTextChangedListener(new CharCountTextWatcher(this));
		View.OnClickListener listener = new ShareClickListener(this);
		// One ShareClickListener serves all four buttons, so it must tell them apart by view id.
		for (int id : new int[] { R.id.btn_share, R.id.removeButton, R.id.btn_hide, R.id.btn_friend_list }) {
			findViewById(id).setOnClickListener(listener);
		}
		findViewById(R.id.back).setOnClickListener(new ShareCloseListener(this));
		picPath = getIntent().getStringExtra("pic");
		// A missing or empty "pic" extra hides the picture area; otherwise the file is decoded at
		// full size.
		if (TextUtils.isEmpty(picPath)) {
			picContainer.setVisibility(View.GONE);
		} else {
			((ImageView) findViewById(R.id.ivImage)).setImageBitmap(BitmapFactory.decodeFile(picPath));
		}
		contentInput.setText(getIntent().getStringExtra("content"));
		// The progress view shows from the start and stays up when no token is stored, until a
		// bind returns through onActivityResult and starts the load.
		showLoading();
		if (SharedPrefs.getAccessToken(this) != null) {
			// Sending reads the token from Weibo, which holds none after a restart.
			Weibo.getInstance().setAccessToken(new AccessToken(SharedPrefs.getAccessToken(this), Weibo.getAppSecret()));
			loadHandler.sendEmptyMessage(0);
		}
	}
}
