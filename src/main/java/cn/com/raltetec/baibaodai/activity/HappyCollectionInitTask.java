package cn.com.raltetec.baibaodai.activity;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.model.ContentItem;

final class HappyCollectionInitTask implements Runnable {
	final HappyCollectionHandler parent;
	
	HappyCollectionInitTask(HappyCollectionHandler parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		try{
		// Any failure here, such as a missing "hss" extra, finishes the activity instead of
		// leaving a partial pager.
		parent.activity.position = parent.activity.getIntent().getIntExtra("index", 0);
		parent.activity.items = (ArrayList<ContentItem>) parent.activity.getIntent().getSerializableExtra("hss");//获取Intent对象的数据（用来在activity之间传值）
		 
		// Blank items pad both ends of the list. initPages runs after only the leading one has
		// been added; markLoaded makes the trailing one a tip page.
		parent.activity.items.add(0, new ContentItem());   //list第0位置加一个空项
		HappyCollectionContentActivity.markLoaded(parent.activity);
		parent.activity.items.add(new ContentItem());   //list末尾加一个空项
		
		parent.activity.pager = (ViewPager) parent.activity.findViewById(R.id.vPager);
		parent.activity.pager.setAdapter(new ContentPagerAdapter(parent.activity));
		parent.activity.pager.setOnPageChangeListener(new PageChangeListener(parent.activity));
		parent.activity.pager.setCurrentItem(parent.activity.position+1); //切换视图，首位有空项，故+1
		}catch(Exception e){
			parent.activity.finish();
		}
	}
}
