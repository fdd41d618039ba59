/*
 * Static about page that sets the title and wires the back button to HelpAboutFinishClickListener;
 * the rest of the content comes from the about2 layout.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

/**
 * About page of the help screen: the app's name and version.
 */
public class HelpAboutActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about2);
		((TextView) findViewById(R.id.tv_title)).setText("关于");
		((Button) findViewById(R.id.btn_back)).setOnClickListener(new HelpAboutFinishClickListener(this));
	}
}
