package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

final  class ReplyHandler extends Handler{
	final ReplyLoadCallback parent;
	private final TextView tv;
	private final LinearLayout parentx;
	private final View about;
	ReplyHandler(ReplyLoadCallback parent,TextView tv,LinearLayout parentx,View about) {
		super();
		this.parent=parent;
		this.tv=tv;
		this.parentx=parentx;
		this.about=about;
	}

	/**
	 * A non-empty page adds to the count shown in the title and reopens loading (tag 0). An empty
	 * page after the first marks the end (tag 1). Any exception, such as a null payload, drops the
	 * page silently.
	 */
	@Override
	public void handleMessage(Message msg){
		try{
		ArrayList<String[]> replies=(ArrayList<String[]>)msg.obj;
		if (replies.size() > 0) {
			int value = (Integer) tv.getTag()+replies.size();
			tv.setTag(value);
			tv.setText("评头论足("+value+")");
			parentx.setVisibility(View.VISIBLE);		
			about.setTag(0);
		}else if((Integer)parentx.getTag()>1) about.setTag(1);
		else about.setTag(0);
		HappyContentPagerAdapter.addReplies(parentx, replies);
		}catch(Exception ex){}
	}
}
