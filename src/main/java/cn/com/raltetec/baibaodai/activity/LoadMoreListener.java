/*
 * Requests the next comment page when the scroll view reports its event. It acts only while the
 * comment block is visible and the scroll view's tag is 0. Setting the tag to 2 first blocks
 * repeat requests until CommentLoadHandler resets it to 0 or 1.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.ui.component.LazyScrollView;
import cn.com.raltetec.baibaodai.ui.component.ScrollCallback;

final class LoadMoreListener implements ScrollCallback {
	final ContentPagerAdapter adapter;
	private final LinearLayout layout;
	private final LazyScrollView scrollView;
	private final ContentItem content;
	
	LoadMoreListener(ContentPagerAdapter adapter, LinearLayout layout, LazyScrollView scrollView, ContentItem content) {
		this.adapter = adapter;
		this.layout = layout;
		this.scrollView = scrollView;
		this.content = content;
	}
	
	@Override
	public final void onEvent() {
		if (layout.getVisibility() == View.VISIBLE) {
			// Tag 1 means the last page came back empty, so further scrolling asks for nothing.
			if((Integer)scrollView.getTag() == 0){
				scrollView.setTag(2);
				Toast.makeText(adapter.activity, "正在读取下一页评论", 500).show();
				adapter.loadComments(String.valueOf(content.id), layout, scrollView);
			}
		}
	}
}
