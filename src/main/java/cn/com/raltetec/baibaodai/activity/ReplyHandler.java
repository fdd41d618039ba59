/*
 * Applies one batch of loaded replies on the handler's thread. It adds the batch size to a count
 * kept in the title's tag, shows the comment list, sets a 0 or 1 flag on the scroll view's tag,
 * then appends the replies.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

final  class ReplyHandler extends Handler{
	final ReplyLoadCallback parent;
	private final TextView titleView;
	private final LinearLayout comments;
	private final View scrollView;
	ReplyHandler(ReplyLoadCallback parent,TextView titleView,LinearLayout comments,View scrollView) {
		super();
		this.parent=parent;
		this.titleView=titleView;
		this.comments=comments;
		this.scrollView=scrollView;
	}

	@Override
	public void handleMessage(Message msg){
		try{
		ArrayList<String[]> replies=(ArrayList<String[]>)msg.obj;
		if (replies.size() > 0) {
			// The tag holds an Integer running total; for example, tag 5 plus 3 replies gives 8,
			// shown as 评头论足(8).
			int value = (Integer) titleView.getTag()+replies.size();
			titleView.setTag(value);
			titleView.setText("评头论足("+value+")");
			comments.setVisibility(View.VISIBLE);		
			scrollView.setTag(0);
		}else if((Integer)comments.getTag()>1) scrollView.setTag(1);
		else scrollView.setTag(0);
		HappyContentPagerAdapter.addReplies(comments, replies);
		}catch(Exception ex){}
	}
}
