/*
 * Menu screen whose public methods take a View, matching the signature that onClick attributes in
 * a layout require. Each method starts one help page with a plain startActivity, so no result
 * comes back here. Back is handled by HelpFinishClickListener.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

/**
 * Help screen opened from settings. Its rows open the new-features, introduction, disclaimer and
 * about pages.
 */
public class HelpActivity extends BaseActivity {

	public void newFeatures(View v) {
		startActivity(new Intent(this, NewFeaturesActivity.class));
	}

	public void introduction(View v) {
		startActivity(new Intent(this, IntroductionActivity.class));
	}

	public void disclaimer(View v) {
		startActivity(new Intent(this, DisclaimerActivity.class));
	}

	public void about(View v) {
		startActivity(new Intent(this, HelpAboutActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		((TextView) findViewById(R.id.tv_title)).setText("帮助");
		((Button) findViewById(R.id.btn_back)).setOnClickListener(new HelpFinishClickListener(this));
	}
}
