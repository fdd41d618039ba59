/*
 * Lets the user set how many seconds pass between a shake and the fake call, using a seek bar, and
 * stores the value when the save view is clicked. The seek bar listener and the close listener are
 * separate classes that receive this activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * The Activity来电设置摇一摇.
 */
public class FakeCallSetRockActivity extends BaseActivity {

	/** The seek bar listener. */
	private SeekBar.OnSeekBarChangeListener seekBarListener = new RockSeekBarListener(
			this);

	/** 获取摇一摇时间间隔值. */
	TextView rockValueText;
	
	/** The rock seek bar. */
	private SeekBar rockSeekBar;
	
	/** The max gap seconds. */
	int maxGapSeconds = 60;
	
	/** The rock gap seconds. */
	int rockGapSeconds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fake_call_setrock);
		rockGapSeconds = SharedPrefs.getRockGapTime(this);
		rockValueText = (TextView) findViewById(R.id.gapsecondvalue);
		rockValueText.setText(rockGapSeconds + "S");

		TextView title = (TextView) findViewById(R.id.title_message);
		title.setText("拖动调节摇动后来电的时间间隔");

		rockSeekBar = (SeekBar) findViewById(R.id.rockseekBar);
		rockSeekBar.setOnSeekBarChangeListener(seekBarListener);
		// Progress is a percentage of maxGapSeconds, with the float result truncated: a stored gap
		// of 15 s gives 15 * 100 / 60 = 25.
		rockSeekBar.setProgress((int) (rockGapSeconds * 100.0F / maxGapSeconds));
		
		findViewById(R.id.close).setOnClickListener(
				new FakeCallSetRockCloseListener(this));
	}

	/**
	 * 摇一摇来电时间间隔保存(Save rock).
	 * @param v 视图
	 */
	public void saveRock(View v) {
		switch (v.getId()) {
		// 保存设置
		case R.id.saverock:
			// Only a view with id saverock saves. It writes whatever rockGapSeconds holds at that
			// moment, not a value read back from the seek bar.
			SharedPrefs.saveInt(this, "fake_call_rock_gap_time", rockGapSeconds);
			Toast.makeText(this, "摇动后来电时间间隔已经保存", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
