/*
 * Starts the app from the manifest's launcher intent and follows each screen that the previous one
 * starts, until one starts nothing. Every visited screen is recorded, together with any dialog it
 * owns, as visible texts plus a PNG picture. All records go to a text report, which is written in
 * the finally block even when an assert fails. A first launch has to end at the tutorial, whose
 * button leads home. A second launch in the same application has to end at home with 11 tiles.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import cn.com.raltetec.baibaodai.R;

/**
 * The start command: launches LoginActivity as the launcher does, with the server stand-in on this
 * machine, follows every screen that opens and writes each one's texts and picture to
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	/**
	 * The path is relative to the working directory the tests run in.
	 */
	private final File dir = new File("target/screens");
	private final StringBuilder report = new StringBuilder();
	/**
	 * This counter numbers the pictures in visiting order across both launches.
	 */
	private int screens;

	@Test
	public void firstLaunchShowsTheTutorialWhoseButtonAndTheNextLaunchOpenHome() throws Exception {
		BackendServer server = BackendServer.start();
		try {
			Context app = RuntimeEnvironment.getApplication();
			// The telephony service reports a fixed device id for the whole run.
			shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
					.setDeviceId("860000000000001");
			dir.mkdirs();
			Activity tutorials = launch();
			assertEquals(TutorialsActivity.class, tutorials.getClass());
			tutorials.findViewById(R.id.btn_tutorials_home).performClick();
			assertEquals(HomeActivity.class.getName(),
					shadowOf(tutorials).getNextStartedActivity().getComponent().getClassName());

			// The second launch runs in the same application state the first launch left behind.
			HomeActivity home = (HomeActivity) launch();
			assertEquals(11, home.appGrid.getAdapter().getCount());
		} finally {
			server.stop();
			FileWriter out = new FileWriter(new File(dir, "screens.txt"));
			out.write(report.toString());
			out.close();
		}
	}

	/** Starts the manifest's launcher activity and follows what each screen opens; returns the last. */
	private Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		// The walk ends when a screen starts nothing within 100 rounds, which is about 2 s of
		// looper time plus 2 s of real sleep.
		while (intent != null) {
			activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
					intent).setup().get();
			intent = null;
			// timers run on the main looper, the app's tasks on their own threads
			for (int i = 0; i < 100 && intent == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
				Thread.sleep(20);
				// getNextStartedActivity consumes the intent, so each started screen is followed
				// only once.
				intent = shadowOf(activity).getNextStartedActivity();
			}
			record(activity);
		}
		return activity;
	}

	private void record(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		// The decor view must already be laid out, since Bitmap.createBitmap throws on a zero
		// width or height.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		root.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a showing dialog whose base context is this activity is drawn, so a dialog left
		// over from an earlier screen is skipped.
		if (dialog != null && dialog.isShowing()
				&& ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
			View box = dialog.getWindow().getDecorView();
			collectTexts(box, texts.append(" | dialog:"));
			// The dialog is drawn centred on the screen picture: for a 480-wide root and a
			// 300-wide box, the shift is 90.
			canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
			box.draw(canvas);
		}
		// Names combine the running count and the class, so a third screen that is HomeActivity
		// would be written as 3-HomeActivity.png.
		File png = new File(dir, ++screens + "-"
				+ activity.getClass().getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality value of 100 has no effect.
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		String line = activity.getClass().getName() + ":" + texts + " -> " + png;
		System.out.println(line);
		report.append(line).append('\n');
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// Hidden or gone views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Newlines are replaced so that each screen's report stays on a single line.
			texts.append(" [").append(((TextView) view).getText().toString().replace('\n', ' ')).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
