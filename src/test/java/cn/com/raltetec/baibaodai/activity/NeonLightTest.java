/*
 * Checks the neon light screen's scrolling text and the dialog that edits it. A tap on the root
 * layout opens the input dialog. Confirming a non-empty entry replaces the text and keeps it for
 * later starts, while an empty entry brings a toast and leaves the dialog open, and cancel changes
 * neither the screen nor the saved value. Private state is read by reflection: the scrollText
 * view's text field and the activity's handler, whose queued messages are cleared on pause and
 * posted again on resume.
 */
package cn.com.raltetec.baibaodai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class NeonLightTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Opened as HomeGridClickListener opens it for the 霓虹灯 tile. */
	private NeonLightActivity open() {
		return Robolectric.buildActivity(NeonLightActivity.class, new Intent(app, NeonLightActivity.class))
				.setup().get();
	}

	private static String scrolling(NeonLightActivity activity) {
		// Reads the private field named text by reflection, so renaming that field breaks this
		// helper at run time, not at compile time.
		return ReflectionHelpers.getField(activity.scrollText, "text");
	}

	/** Taps the neon area, which opens the text dialog, and types into it. */
	private static Dialog type(NeonLightActivity activity, String text) {
		activity.findViewById(R.id.rootLayout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.dialog_input_text)).setText(text);
		return dialog;
	}

	@Test
	public void typedTextScrollsAndIsKeptForTheNextStart() {
		NeonLightActivity activity = open();
		assertEquals("感谢使用天天!", scrolling(activity));

		Dialog dialog = type(activity, "生日快乐");
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("生日快乐", scrolling(activity));

		// A newly built instance shows the typed text, so the value outlives the first activity
		// through stored preferences.
		assertEquals("生日快乐", scrolling(open()));
	}

	@Test
	public void emptyTextIsRefusedAndCancelKeepsTheOldText() {
		NeonLightActivity activity = open();
		Dialog dialog = type(activity, "");
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		assertEquals("请输入要显示的文字", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		((EditText) dialog.findViewById(R.id.dialog_input_text)).setText("不要");
		dialog.findViewById(R.id.dialog_negative_button).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("感谢使用天天!", scrolling(activity));
		// Cancel must also leave the stored preference at the default, not only the text on
		// screen.
		assertEquals("感谢使用天天!", SharedPrefs.getNeonText(app));
	}

	/** The screen's message loop stops when it pauses and starts again when it resumes. */
	@Test
	public void pauseStopsTheMessageLoopAndResumeRestartsIt() {
		ActivityController<NeonLightActivity> controller = Robolectric.buildActivity(NeonLightActivity.class,
				new Intent(app, NeonLightActivity.class)).setup();
		Handler handler = ReflectionHelpers.getField(controller.get(), "handler");
		controller.pause();
		// After pause, messages with what 0 and what 1 are both gone; after resume, only what 0 is
		// checked as posted again.
		assertFalse(handler.hasMessages(0) || handler.hasMessages(1));
		controller.resume();
		assertTrue(handler.hasMessages(0));
	}
}
