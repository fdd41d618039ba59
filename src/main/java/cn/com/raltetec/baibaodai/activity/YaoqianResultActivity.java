/*
 * Shows a drawn lot in three views tracked by mode: 0 shows the poem parsed from qian1, 1 shows
 * the qian2 text, and 2 shows a grid of buttons built from qian3. onCreate fills the name and type
 * headers, splits qian3 into titles, descriptions and interpretation, then shows the poem view.
 * showNextPage and showPreviousPage step mode forward and back, and going back from 0 finishes the
 * activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * 摇签结果
 */

public class YaoqianResultActivity extends BaseActivity {

	/**
	 * Parallel to titles: descriptions[i] and titles[i] come from the same qian3 line.
	 */
	ArrayList<String> descriptions;

	ArrayList<String> titles;

	/**
	 * The qian3 lines without ':' joined with \r\n; it stays null if reading qian3 throws.
	 */
	String interpretation;

	Button actionButton;

	ViewGroup buttonContainer;

	ViewGroup contentContainer;

	/**
	 * 0 poem view, 1 qian2 view, 2 title buttons; only showPoemView, showFortuneView and
	 * showNextPage set it.
	 */
	int mode = 0;

	private TextView nameView;

	private TextView typeView;

	private String poemText;

	private String fortuneText;

	private String qian3;

	/**
	 * Eight opaque ARGB text colours cycled by button index, so the title at index 8 gets the
	 * first colour again.
	 */
	int colors[] = new int[] { 0xFF0066CC, 0xFFCC0066, 0xFFCC0000, 0xFFCC6600,
			0xFF669900, 0xFF663366, 0xFF009999, 0xFF333333 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yaoqian_result);
		buttonContainer = (ViewGroup) this
				.findViewById(R.id.second_button_layout);
		contentContainer = (ViewGroup) this
				.findViewById(R.id.description_content);

		actionButton = (Button) this.findViewById(R.id.method_button);
		nameView = (TextView) this.findViewById(R.id.boss_name);
		typeView = (TextView) this.findViewById(R.id.description_detail);
		Intent intent = this.getIntent();
		// name must contain ':' with text after it, since name[1] is read; for example, "A:B"
		// shows "A:" followed by "B".
		String[] name = intent.getStringExtra("name").split(":");
		nameView.setText(Html.fromHtml("<font color='#000000'>" + (name[0])
				+ ":</font><font color='#000000'>" + name[1] + "</font>"));
		String type = this.getIntent().getStringExtra("type");
		typeView.setText(Html.fromHtml("<font color='#000000'>求签吉凶：</font>"
				+ "<font color='#D43E3E'>" + type + "</font>"));
		actionButton.setOnClickListener(new YaoqianResultClickListener(this));

		View shareButton = this.findViewById(R.id.share);
		shareButton.setOnClickListener(new YaoqianResultShareClickListener(this));

		poemText = this.getIntent().getStringExtra("qian1");
		fortuneText = this.getIntent().getStringExtra("qian2");
		qian3 = this.getIntent().getStringExtra("qian3");
		showPoemView();
		// titles is assigned before anything in the try can throw, so both lists exist even when
		// parsing fails, and showNextPage then finds titles empty.
		descriptions = new ArrayList();
		try {
			titles = new ArrayList();
			StringReader reader = new StringReader(qian3);
			BufferedReader buffer = new BufferedReader(reader);
			StringBuffer result = new StringBuffer();
			do {
				String value = buffer.readLine();
				if (value == null)
					break;
				// Two parts become a title and a description, e.g. "财运: 好" gives "财运" and " 好",
				// which is trimmed when shown. A single part, including "text:" (split drops the
				// trailing empty part), goes to interpretation. Empty lines and lines with more
				// colons are skipped.
				String resultArray[] = value.split(":");
				if (resultArray.length == 2) {
					titles.add(resultArray[0].trim());
					descriptions.add(resultArray[1]);
				} else if (resultArray.length == 1) {
					if (resultArray[0].length() > 0) {
						result.append(resultArray[0]);
						result.append('\r');
						result.append('\n');
					}
				}
			} while (true);
			interpretation = result.toString();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return;
	}

	/**
	 * In mode 1 with no titles nothing happens and the qian2 view stays; in mode 2 a further call
	 * does nothing.
	 */
	static void showNextPage(YaoqianResultActivity activity) {
		if (activity.mode == 0) {
			activity.showFortuneView();
		} else if (activity.mode == 1 && activity.titles.size() > 0) {
			((TextView) activity.findViewById(R.id.state_message)).setText("解运势");
			activity.mode = 2;
			activity.contentContainer.removeAllViews();
			activity.actionButton.setVisibility(View.GONE);
			// 每行四个运势按钮
			int rowCount = (int) Math.ceil(activity.titles.size() * 1.0 / 4.0);
			for (int row = 0; row < rowCount; row++) {
				ArrayList<String> titles = activity.titles;
				int start = row * 4;
				LinearLayout rowLayout = new LinearLayout(activity);
				LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				rowParams.bottomMargin = 2;
				rowLayout.setLayoutParams(rowParams);
				// A weight sum of 4 with weight 1 per button gives each button a quarter of the
				// row.
				rowLayout.setWeightSum(4.0f);
				rowLayout.setPadding(20, 0, 20, 0);
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				// Rows go into buttonContainer, so clearing contentContainer leaves them;
				// showFortuneView removes them.
				activity.buttonContainer.addView(rowLayout);
				for (int index = start; index < start + 4; index++) {
					Button button = new Button(activity);
					if (index >= titles.size()) {
						// 占位按钮，保持每行宽度一致
						LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
								0, LinearLayout.LayoutParams.WRAP_CONTENT);
						button.setBackgroundResource(R.drawable.fortune_button_bg);
						buttonParams.weight = 1.0f;
						buttonParams.rightMargin = 5;
						button.setText("牛逼");
						button.setLayoutParams(buttonParams);
						// INVISIBLE rather than GONE, so the placeholder still takes up its
						// quarter of the width.
						button.setVisibility(View.INVISIBLE);
						rowLayout.addView(button);
					} else {
						if (index == 0) {
							// The first title starts selected, matching the detail shown below for
							// title 0.
							button.setSelected(true);
						}
						button.setBackgroundResource(R.drawable.fortune_button_bg);
						button.setText(titles.get(index));
						button.setTextColor(activity.colors[index % activity.colors.length]);
						button.setTag(Integer.valueOf(index));
						LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
								0, LinearLayout.LayoutParams.WRAP_CONTENT);
						buttonParams.weight = 1.0f;
						buttonParams.rightMargin = 5;
						button.setLayoutParams(buttonParams);
						rowLayout.addView(button);
						button.setOnClickListener(new YaoqianResultSelectClickListener(activity));
					}
				}
			}
			// Line breaks and full-width commas both become ';', then the parts are regrouped
			// three to a line: the first two are followed by ',' and the third by <br/>. Parts a
			// to e give "a,b,c<br/>d,e,".
			String[] parts = activity.interpretation.replace("\r\n", ";")
					.replace("，", ";").split(";");
			int length = parts.length;
			int lineCount = (int) Math.ceil(length * 1.0 / 3.0);
			StringBuffer text = new StringBuffer();
			for (int line = 0; line < lineCount; line++) {
				String value = "";
				for (int k = line * 3 + 0; k < line * 3 + 3 && k < length; k++) {
					if (k < line * 3 + 3 - 1) {
						value = value + parts[k] + ",";
					} else {
						value = value + parts[k] + "<br/>";
					}
				}
				text.append(value);
			}
			View contentTop = View.inflate(activity, R.layout.element_third_content,
					null);
			((TextView) contentTop.findViewById(R.id.boss_name)).setText(Html
					.fromHtml(text.toString()));
			((TextView) contentTop.findViewById(R.id.description_detail))
					.setText(activity.titles.get(0));
			((TextView) contentTop.findViewById(R.id.state_message))
					.setText(activity.descriptions.get(0).trim());
			// The detail shows title 0 and its trimmed description; titles is non-empty by the
			// check above, and descriptions has the same size.
			contentTop.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			activity.contentContainer.addView(contentTop);
			return;
		}
	}

	/**
	 * Mirrors showNextPage: 2 goes back to 1, 1 goes back to 0, and 0 closes the screen.
	 */
	static void showPreviousPage(YaoqianResultActivity activity) {
		if (activity.mode == 0) {
			activity.finish();
		} else if (activity.mode == 1) {
			activity.showPoemView();
		} else if (activity.mode == 2) {
			activity.showFortuneView();
		}
	}

	final void showFortuneView() {
		((TextView) findViewById(R.id.state_message)).setText("解诗签");
		
		mode = 1;
		// Only the content area is cleared here; the mode-2 button rows in buttonContainer are
		// removed by the loop below.
		contentContainer.removeAllViews();
		actionButton.setText("解运势");
		actionButton.setVisibility(View.VISIBLE);
		// Starts at getChildCount(), one past the end, where getChildAt returns null and
		// instanceof is false. Walking backwards keeps the lower indexes valid as children are
		// removed, and every LinearLayout child is taken out.
		int i = buttonContainer.getChildCount();
		do {
			if (i < 0)
				break;
			if (buttonContainer.getChildAt(i) instanceof LinearLayout)
				buttonContainer.removeViewAt(i);
			i--;
		} while (true);
		View contentTop = View.inflate(this, R.layout.element_second_content,
				null);

		TextView name = (TextView) contentTop.findViewById(R.id.boss_name);
		// The name line of the shared layout is hidden, so only the qian2 text shows.
		name.setVisibility(View.GONE);

		TextView content = (TextView) contentTop
				.findViewById(R.id.description_detail);
		content.setText(fortuneText);

		android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = 20;
		contentTop.setLayoutParams(lp);

		contentContainer.addView(contentTop);
		return;
	}

	/**
	 * Copies poemText up to the first blank line, turning spaces and single newlines into <br/>.
	 * Each <br/> adds 4 to count. Without a blank line, the text is cut at the last newline, with
	 * countAtIndex the count up to there. For "ab\ncd", c is "ab<br/>" and dongpo is "cd". Without
	 * a newline, the whole text is the poem and dongpo is empty.
	 */
	final void showPoemView() {
		((TextView) findViewById(R.id.state_message)).setText("诗签");

		mode = 0;
		contentContainer.removeAllViews();
		actionButton.setText("解签诗");
		actionButton.setVisibility(View.VISIBLE);
		String content = poemText;
		int index = -1;
		int nl = 0;
		int count = 0;
		int countAtIndex = 0;
		StringBuffer text = new StringBuffer();
		boolean nlnl = false;
		for (int i = 0; i < content.length(); i++) {
			char c = content.charAt(i);
			if (c == '\n')
				nl++;
			else
				nl = 0;
			// Two newlines in a row end the poem, with index on the second one: "ab\n\ncd" gives
			// the poem "ab<br/>" and dongpo "cd".
			if (nl == 2)
				nlnl = true;
			if (nlnl) {
				index = i;
				break;
			}

			if (nl == 0) {
				if (c == ' ') {
					count += 4;
					text.append("<br/>");
				} else {
					text.append(c);
				}
			} else {
				count += 4;
				text.append("<br/>");
				index = i;
				countAtIndex = count;
			}
		}

		String c = text.toString();
		// Each <br/> takes five characters for one, so text runs ahead of content by count. For "a
		// b\ncd", index is 3, countAtIndex is 8 and text is "a<br/>b<br/>cd", so cutting at 12
		// gives "a<br/>b<br/>".
		if (!nlnl && index >= 0)
			c = c.substring(0, index + countAtIndex + 1);
		View contentTop = View.inflate(this, R.layout.element_second_content,
				null);

		TextView content1 = (TextView) contentTop
				.findViewById(R.id.boss_name);
		content1.setText(Html.fromHtml(c));
		// dongpo starts at the last newline, or at the second newline of a blank line, and is
		// trimmed; with no newline it is empty and is still shown as an empty paragraph.
		String dongpo = index < 0 ? "" : content.subSequence(index, content.length()).toString()
				.trim();
		// The literal text "null" hides the detail line instead of printing it.
		if ("null".equals(dongpo)) {
			content1 = (TextView) contentTop.findViewById(R.id.description_detail);
			content1.setVisibility(View.INVISIBLE);
		} else {
			content1 = (TextView) contentTop.findViewById(R.id.description_detail);
			content1.setText(Html.fromHtml("<p>" + dongpo + "</p>"));
		}
		contentTop.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		contentContainer.addView(contentTop);
		return;
	}
}
