/*
 * Shows a product introduction. onCreate sets the layout, title and back button, then setupContent
 * builds four IntroItem entries, each with an icon, title and summary, appends them to items in
 * display order and attaches an IntroAdapter to the list view.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

import java.util.ArrayList;

public class IntroductionActivity extends BaseActivity {
	/**
	 * Raw list of IntroItem objects, filled in setupContent before the adapter is created; calling
	 * setupContent again would append a second set.
	 */
	ArrayList items = new ArrayList();

	@Override
	protected final void setupContent() {
		IntroItem item1 = new IntroItem(IntroductionActivity.this);
		item1.iconRes = R.drawable.w_icon_one;
		item1.title = "热门小工具";
		item1.summary = "提供手电筒、黄道吉日、摇签、私密相册、天天看看等热门小工具，让您随身携带便利工具。";

		IntroItem item2 = new IntroItem(IntroductionActivity.this);
		item2.iconRes = R.drawable.w_icon_two;
		item2.title = "桌面宠物";
		item2.summary = "通过可爱的桌面宠物能快捷使用天天的应用，并会提示新的消息。";

		IntroItem item3 = new IntroItem(IntroductionActivity.this);
		item3.iconRes = R.drawable.w_icon_three;
		item3.title = "精品内容、及时通知";
		item3.summary = "天天看看收录了笑话、趣图、情感、励志、生活小百科，让您在闲暇之余，阅读有趣资讯，不仅能放松下紧张的神经，还能给自己的知识充电。";

		IntroItem item4 = new IntroItem(IntroductionActivity.this);
		item4.iconRes = R.drawable.w_icon_four;
		item4.title = "摇一摇快捷启动";
		item4.summary = "不想要繁琐的页面操作，试试摇一摇吧，轻摇手机，即可快速启动手电筒、摇签及私密来电。";

		items.add(item1);
		items.add(item2);
		items.add(item3);
		items.add(item4);

		((ListView) findViewById(R.id.lv_content_list)).setAdapter(new IntroAdapter(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduction);
		((TextView) findViewById(R.id.tv_title)).setText("产品介绍");
		((Button) findViewById(R.id.btn_back)).setOnClickListener(new IntroFinishListener(this));
		// Runs after setContentView, because setupContent looks up the list view by id.
		setupContent();
	}
}
