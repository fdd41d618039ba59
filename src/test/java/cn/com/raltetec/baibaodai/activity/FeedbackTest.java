/*
 * Runs FeedbackActivity under Robolectric against a BackendServer started fresh for each test and
 * stopped after it, so no test sees another's stored feedback. Each test opens the screen, fills
 * both fields through submit and checks three things: the toasts shown, whether the activity is
 * finishing, and what the server recorded in its feedback list. A request runs off the main
 * thread, so its result toast only appears once waitForToast has let the main looper run.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.R;

/**
 * The feedback screen, opened as the home grid and settings open it, sends its text and contact
 * to the server stand-in through TaskManager and FeedbackTask.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static FeedbackActivity open() {
		return Robolectric.buildActivity(FeedbackActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
	}

	/** Types both fields and taps the layout's submit button, the last view of the screen. */
	private static void submit(FeedbackActivity activity, String content, String contact) {
		((EditText) activity.findViewById(R.id.feedback_content)).setText(content);
		((EditText) activity.findViewById(R.id.contactway)).setText(contact);
		// The root is found as header_close's parent, and the button is that container's last
		// child; reordering the layout would make this click another view.
		ViewGroup root = (ViewGroup) activity.findViewById(R.id.header_close).getParent();
		root.getChildAt(root.getChildCount() - 1).performClick();
	}

	// FeedbackTask runs on TaskManager's threads; its answer arrives through the main looper
	private static void waitForToast(int count) throws InterruptedException {
		// Polls for at most 250 rounds of 20 ms, about five seconds, and then returns quietly,
		// leaving the caller's asserts to report the missing toast.
		for (int i = 0; i < 250 && ShadowToast.shownToastCount() < count; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void feedbackReachesTheServerAndClosesTheScreen() throws Exception {
		FeedbackActivity activity = open();
		activity.findViewById(R.id.sex_male).performClick();
		submit(activity, "很好用", "qq 12345");
		// A request that reaches the server shows two toasts, so the result is the second; a
		// rejected local check shows only one.
		waitForToast(2);
		assertEquals("提交成功，谢谢您的宝贵意见！", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertEquals(1, server.feedback.size());
		String[] received = server.feedback.get(0);
		assertEquals("很好用", received[0]);
		assertEquals("qq 12345", received[1]);
		// The third field recorded by the server is "1" after sex_male was clicked.
		assertEquals("1", received[2]);
	}

	@Test
	public void emptyTextOrContactIsRefusedBeforeAnyRequest() throws Exception {
		FeedbackActivity activity = open();
		submit(activity, "", "qq 12345");
		assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
		submit(activity, "很好用", "");
		assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
		// Gives any request that might have started time to land, so the count below proves none
		// was sent.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(server.feedback.isEmpty());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aRefusalOrAnUnreachableServerIsShownAndTheScreenStays() throws Exception {
		FeedbackActivity activity = open();
		// Three spaces pass the screen's own empty check, since they are not empty, yet the server
		// stores nothing and the failure toast follows.
		submit(activity, "   ", "qq 12345");
		waitForToast(2);
		assertEquals("提交失败，请重新提交！", ShadowToast.getTextOfLatestToast());
		server.stop();
		submit(activity, "很好用", "qq 12345");
		// The second request also shows two toasts, bringing the total to 4.
		waitForToast(4);
		assertEquals("提交失败，请重新提交！", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertTrue(server.feedback.isEmpty());
	}
}
