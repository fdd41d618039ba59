/*
 * Exercises the Weibo share screen against WeiboServer. The screen is opened the way other screens
 * open it, binds through SinaWeiboAuthActivity when no token is known, and sends posts that the
 * test reads back from WeiboServer.posts. Sign-in results are passed back by hand with
 * receiveResult, and waitFor polls while the main looper advances, because Weibo requests finish
 * on their own threads. The tests cover a first binding with a mention, the length counter, a
 * refused token and a token saved in an earlier run.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.weibo.net.AccessToken;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class SinaWeiboShareTest {

	/** Opens the share screen the way the reader does, through Weibo.share2weibo. */
	private static SinaWeiboShareActivity openShare(String text) throws Exception {
		// share2weibo starts the share screen from this plain activity; the recorded intent is
		// then used to build the share screen itself.
		Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
		Weibo.getInstance().share2weibo(reader, null, null, text, null);
		Intent intent = shadowOf(reader).getNextStartedActivity();
		return Robolectric.buildActivity(SinaWeiboShareActivity.class, intent).setup().get();
	}

	/** Weibo requests answer on their own threads and post back to the main looper. */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 300 rounds of 10 ms real sleep and 100 ms of looper time; the final assert fails
		// the test if the condition never holds.
		for (int i = 0; i < 300 && !condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(condition.call());
	}

	@Test
	public void unboundShareBindsThenSendsTheTextWithTheMention() throws Exception {
		String friend = "friend" + System.nanoTime();
		// The friend is authorized before the share screen exists; the test later waits for this
		// name to appear in share.friends.
		WeiboServer.authorize(Weibo.getInstance().getRedirectUrl(), friend);
		SinaWeiboShareActivity share = openShare("今天手气不错");

		// With no token, the share button starts the sign-in instead of sending.
		share.findViewById(R.id.btn_share).performClick();
		ShadowActivity.IntentForResult bind = shadowOf(share).getNextStartedActivityForResult();
		assertEquals(SinaWeiboAuthActivity.class.getName(), bind.intent.getComponent().getClassName());
		assertEquals(AppContext.weiboRequestCode, bind.requestCode);

		SinaWeiboAuthActivity auth = Robolectric.buildActivity(SinaWeiboAuthActivity.class, bind.intent).setup().get();
		String me = "me" + System.nanoTime();
		// The sign-in page redirects with the token.
		shadowOf(auth.webView).getWebViewClient().shouldOverrideUrlLoading(auth.webView,
				WeiboServer.authorize(auth.weibo.getRedirectUrl(), me));
		assertTrue(auth.isFinishing());
		assertEquals(AppContext.weiboResultCode, shadowOf(auth).getResultCode());
		// The result intent carries the same token that the auth screen saved to preferences.
		assertEquals(SharedPrefs.getWeiboAccessToken(auth), shadowOf(auth).getResultIntent().getStringExtra("access_token"));
		shadowOf(share).receiveResult(bind.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());

		waitFor(() -> share.friends.contains(friend));
		assertEquals(me, ((TextView) share.findViewById(R.id.weiboNameText)).getText().toString());
		share.findViewById(R.id.btn_friend_list).performClick();
		// Picking the friend by its index in share.friends appends an @mention and a trailing
		// space to the text, as the post checked below shows.
		share.friendsList.performItemClick(null, share.friends.indexOf(friend), 0);
		share.findViewById(R.id.btn_share).performClick();
		waitFor(() -> share.isFinishing());

		// The newest entry in WeiboServer.posts is the one this share sent.
		JSONObject post = WeiboServer.posts.get(WeiboServer.posts.size() - 1);
		assertEquals("今天手气不错@" + friend + " ", post.getString("text"));
		assertEquals(me, post.getJSONObject("user").getString("screen_name"));
		assertEquals(share.getString(R.string.send_sucess), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void counterCountsTwoAsciiCharactersAsOneAndRefusesOver140() throws Exception {
		SinaWeiboShareActivity share = openShare(null);
		StringBuilder text = new StringBuilder();
		// 130 CJK characters count one each, which leaves 10 of the 140.
		for (int i = 0; i < 130; i++) {
			text.append('字');
		}
		share.contentInput.setText(text + "abc");
		// abc is three ASCII characters; two count as one and the odd one is rounded up, so they
		// count 2, and 140 − 132 leaves 8, shown in gray.
		assertEquals("8", share.limitView.getText().toString());
		assertEquals(share.getResources().getColor(R.color.gray), share.limitView.getCurrentTextColor());

		// Ten more CJK characters fill the 140, and ten digits count 5, so the total is 145; the
		// counter shows the 5 over, in opaque red.
		share.contentInput.setText(text + "一二三四五六七八九十1234567890");
		assertEquals("5", share.limitView.getText().toString());
		assertEquals(0xffff0000, share.limitView.getCurrentTextColor());
		share.findViewById(R.id.btn_share).performClick();
		assertEquals("分享内容已经超出数字限制!", ShadowToast.getTextOfLatestToast());
		// The refused share starts nothing.
		assertNull(shadowOf(share).getNextStartedActivity());
	}

	@Test
	public void refusedTokenEndsTheBindingSoTheNextShareBindsAgain() throws Exception {
		Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
		// A token and uid saved as if bound earlier, with the same token loaded into Weibo so the
		// share screen uses it at once.
		SharedPrefs.saveWeiboAccessToken(reader, "revoked");
		SharedPrefs.saveWeiboUid(reader, "1");
		Weibo.getInstance().setAccessToken(new AccessToken("revoked", Weibo.getAppSecret()));
		SinaWeiboShareActivity share = openShare("hello");

		// The server refuses the token; the screen then clears the saved token and shows the
		// server's error code as a toast.
		waitFor(() -> SharedPrefs.getAccessToken(share) == null);
		assertEquals("invalid_access_token", ShadowToast.getTextOfLatestToast());
		share.findViewById(R.id.btn_share).performClick();
		// With the binding gone, the share button goes back to the sign-in screen.
		assertEquals(SinaWeiboAuthActivity.class.getName(),
				shadowOf(share).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aBindingSavedInAnEarlierRunSendsTheShare() throws Exception {
		// Bound in an earlier run; in this run nothing has loaded the token into Weibo yet.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		String me = "me" + System.nanoTime();
		// authorize returns a redirect URL with the token after #; swapping it for ? lets Uri read
		// access_token and uid as query parameters.
		Uri bound = Uri.parse(WeiboServer.authorize(Weibo.getInstance().getRedirectUrl(), me).replace('#', '?'));
		SharedPrefs.saveWeiboAccessToken(home, bound.getQueryParameter("access_token"));
		SharedPrefs.saveWeiboUid(home, bound.getQueryParameter("uid"));
		// With Weibo's in-memory token cleared, the share can only send if it loads the saved
		// token from preferences.
		Weibo.getInstance().setAccessToken(null);
		// Opened as the fortune result opens it.
		SinaWeiboShareActivity share = Robolectric.buildActivity(SinaWeiboShareActivity.class,
				new Intent().putExtra("content", "hello")).setup().get();
		// The share sends at once without signing in, and the screen finishing marks the send as
		// done.
		share.findViewById(R.id.btn_share).performClick();
		waitFor(() -> share.isFinishing());
		JSONObject post = WeiboServer.posts.get(WeiboServer.posts.size() - 1);
		assertEquals("hello", post.getString("text"));
		assertEquals(me, post.getJSONObject("user").getString("screen_name"));
	}
}
