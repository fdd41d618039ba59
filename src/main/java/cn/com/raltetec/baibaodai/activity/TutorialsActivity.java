/*
 * Fills a TutorialsScrollView with the three tutorial drawables in order, and gives the home
 * button a TutorialsHomeClickListener bound to this activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.TutorialsScrollView;

/**
 * Tutorial pages shown on a first launch or a new version; its button opens the home screen.
 */
public class TutorialsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorials);
		((TutorialsScrollView) findViewById(R.id.tutorials_container)).addImages(new int[] {
				R.drawable.tutorials1, R.drawable.tutorials2, R.drawable.tutorials3 });
		findViewById(R.id.btn_tutorials_home).setOnClickListener(new TutorialsHomeClickListener(this));
	}
}
