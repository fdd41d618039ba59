/*
 * A horizontally paged image viewer: children are laid side by side at full width,
 * ImageGalleryGestureListener handles swipes via the GestureDetector, and release snaps to the
 * nearest page. scrollToPage animates there and asks ImageFetcher for that page's image. Exactly
 * two pointers go to the current MyImageView instead.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import cn.com.raltetec.baibaodai.image.ImageFetcher;
import cn.com.raltetec.baibaodai.model.PageInfo;

import java.util.ArrayList;

public class ImageGalleryView extends LinearLayout {

	boolean snapDisabled;
	private GestureDetector gestureDetector;
	int maxScrollX;
	/**
	 * PageInfo entries indexed by page, read in scrollToPage.
	 */
	private ArrayList pages;
	private Scroller scroller;
	Context context;
	int currentPage;
	
	final void scrollToPage(int page){
		if ((getFocusedChild() != null) && (page != this.currentPage) && (getFocusedChild() == getChildAt(this.currentPage))){
			getFocusedChild().clearFocus();
		}
		this.currentPage = page;
		// The animation lasts twice the distance in milliseconds.
		int dstX = page * getWidth();
		int scrollX = getScrollX();
		int scrollOffset = dstX - scrollX;
		//参数依次为, startX, startY, dx, dy, 滚屏时间（毫秒）
		this.scroller.startScroll(scrollX, 0, scrollOffset, 0, Math.abs(scrollOffset * 2));
		invalidate();
		PageInfo pageInfo = (PageInfo)this.pages.get(page);
		((MyImageView)getChildAt(page)).setTag(pageInfo.title);
		ImageFetcher.getInstance().loadImageWithPriority("original", pageInfo.title, new ImageGalleryLoadCallback(this), 1);   //请求加载图片
	}

	@Override
	public void computeScroll(){
		if (this.scroller.computeScrollOffset()){
			scrollTo(this.scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event){
		boolean handled = false;
		// Only exactly two pointers go to the image; one or three go to paging.
		if (event.getPointerCount() == 2)
		{ // two fingers on the screen: let the current image handle it
			handled = ((MyImageView)getChildAt(this.currentPage)).dispatchTouchEvent(event);
		}
		else
		{
			handled = onTouchEvent(event);
		}
		return handled;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b){
		int count = getChildCount();
		for (int j = 0;; j++){
			if (j >= count){
				// Three pages of width 480 give maxScrollX 960.
				this.maxScrollX = ((count - 1) * getWidth());
				return;
			}
			View child = getChildAt(j);
			child.setVisibility(View.VISIBLE);
			child.setFocusable(true);
			child.setClickable(true);
			child.measure(r - l, b - t);
			child.layout(j * getWidth(), 0, (1 + j) * getWidth(), getHeight());
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		this.gestureDetector.onTouchEvent(event);
		// ACTION_CANCEL settles the same way as ACTION_UP: scroll 700 at width 480 snaps to
		// (700+240)/480 = 1.
		if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)){
			if (this.getScrollX() < 0){
				int dstX = 0;
				int scrollX = getScrollX();
				int scrollOffset = dstX - scrollX;
				this.scroller.startScroll(scrollX, 0, scrollOffset, 0, Math.abs(scrollOffset * 2));
				invalidate();
			}else if (this.getScrollX()> this.maxScrollX){
				int dstX = this.maxScrollX;
				int scrollX = getScrollX();
				
				int scrollOffset = dstX - scrollX;
				this.scroller.startScroll(scrollX, 0, scrollOffset, 0, Math.abs(scrollOffset * 2));
				invalidate();
			}else if (!this.snapDisabled){
				scrollToPage((getScrollX() + getWidth() / 2) / getWidth());
			}
		}
		return true;
	}
	
	public ImageGalleryView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.snapDisabled = false;
		this.context = context;
		this.scroller = new Scroller(this.context);
		this.gestureDetector = new GestureDetector(new ImageGalleryGestureListener(this));
	}
}
