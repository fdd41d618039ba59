/*
 * Builds the share text from the name and type extras this screen was started with, joined by
 * Chinese commas, and passes it as content.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

/**
 * Shares the stick through the Weibo share screen.
 */
final class YaoqianResultShareClickListener implements View.OnClickListener
{
	final YaoqianResultActivity activity;

	YaoqianResultShareClickListener(YaoqianResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onClick(View v)
    {
    	Intent intent = new Intent(activity, SinaWeiboShareActivity.class);
    	// A missing extra shows up as the word null in the text.
    	intent.putExtra("content", "黄大仙求签，" + activity.getIntent().getStringExtra("name")
    			+ "，" + activity.getIntent().getStringExtra("type"));
    	activity.startActivity(intent);
    }
}
