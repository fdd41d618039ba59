/*
 * Handler that, on message 1, calls scrollListener.onEvent when the scroll view is within 60
 * pixels of its content's bottom.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.os.Handler;
import android.os.Message;

final class LazyScrollHandler extends Handler {

	final LazyScrollView scrollView;
	
	LazyScrollHandler(LazyScrollView scrollView)
	{
		this.scrollView = scrollView;
	}
	
	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// 如果是底部
			if (scrollView.contentView.getMeasuredHeight()-60 <= scrollView.getScrollY() + scrollView.getHeight()) {
				if (scrollView.scrollListener != null) {
					scrollView.scrollListener.onEvent();
				}
				// 如果是顶部
			} else if (scrollView.getScrollY() == 0) {
				if (scrollView.scrollListener != null) {
				}
				// 什么都不是
			} else {
				if (scrollView.scrollListener != null) {
				}
			}
			break;
		default:
			break;
		}
	}
}
