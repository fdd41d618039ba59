/*
 * Horizontal pager. onLayout lines the children up side by side, each the full width of this view,
 * and a Scroller animates scrollX between page offsets, stepped forward in computeScroll. Every
 * touch goes to a GestureDetector driven by TutorialsGestureListener, which receives this view. On
 * release, the view springs back inside 0..maxScrollX or snaps to the nearest page through
 * scrollToPage. snapDisabled, maxScrollX, currentPage and callback are package-visible and open to
 * that listener.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.com.raltetec.baibaodai.ui.callback.PageChangeListener;
import cn.com.raltetec.baibaodai.ui.callback.Scrollable;

public class TutorialsScrollView extends LinearLayout
{
	Context context;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	boolean snapDisabled = false;
	int maxScrollX, currentPage;
	private PageChangeListener pageChangeListener;
	Scrollable callback;

	public TutorialsScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.context = context;		
		scroller = new Scroller(this.context);
		gestureDetector = new GestureDetector(new TutorialsGestureListener(this));
	}
	
	void scrollToPage(int page)
	{
		// Drops focus from the leaving page's child so a view on that page does not keep focus.
		if(getFocusedChild() != null && page != currentPage && getFocusedChild() == getChildAt(currentPage))
		{
			getFocusedChild().clearFocus();
		}
		
		int newX = page * getWidth();
		int delta = newX - getScrollX();
		
		currentPage = page;
		
		// The duration is 2 ms per pixel: going from page 0 to 1 at width 480 gives a delta of 480
		// and runs 960 ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
		// The listener hears of the new page when the animation starts, not when it ends.
		if(pageChangeListener != null)
			pageChangeListener.onPageChanged(page);
	}

	public final void setPageChangeListener(PageChangeListener listener)
	{
		this.pageChangeListener = listener;
	}
	
	public final void addImages(int[] images)
	{
		int length;
		ImageView imageView;
		int imageRes;
		LinearLayout.LayoutParams params;
		
		Runtime.getRuntime().gc();
		
		length = images.length;
		
		for (int i = 0; i < length; i++) 
		{
			imageRes = images[i];
			imageView = new ImageView(this.context);
			// Each resource becomes one FIT_XY ImageView, so each image fills one page.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(imageRes);			
			params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(params);
			addView(imageView);
		}
	}

	@Override
	public void computeScroll() 
	{
		// While the Scroller runs, each draw moves to its current X and posts another redraw,
		// giving one step per frame.
		if (scroller.computeScrollOffset())
		{
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) 
	{
		// Children never receive touches; every event goes to this view's own handling.
		return onTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) 
	{
	    int childCount = getChildCount();
	    View child;
	    int delta;

	    for (int i = 0; i < childCount; i++) 
	    {
	      child = getChildAt(i);	      
	      child.setVisibility(View.VISIBLE);	      
	      child.setFocusable(true);
	      child.setClickable(true);
	      
	      //Layout the childs in a horizontal line, we want the view with absolute 0 y
	      //but with x depending on childs we have in horizontal
	      delta = i * getWidth();	         
	      // Children are sized to this view and placed at i times its width, so page i starts at
	      // scrollX = i * width.
	      child.measure(r - l, b - t);
	      child.layout(delta + 0, 0, delta + getWidth(), getHeight());
	    }
	    
	    // Three pages of width 480 give 960, which is the scrollX of the last page.
	    maxScrollX = getWidth() * (childCount - 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		gestureDetector.onTouchEvent(event);
		
		if (event.getAction() == MotionEvent.ACTION_UP ||
		    event.getAction() == MotionEvent.ACTION_CANCEL)
		{			
				// On release, a scroll past either end springs back to that end. Otherwise the
				// view snaps to the nearest page unless snapDisabled is set.
				if(getScrollX() < 0)
				{
					// Spring-back also takes 2 ms per pixel; e.g. scrollX -30 returns to 0 over 60
					// ms.
					scroller.startScroll(getScrollX(), 0, 0 - getScrollX(), 0, Math.abs(0 - getScrollX()) * 2);
					invalidate();
				}
				else if(getScrollX() >  maxScrollX)
				{
					scroller.startScroll(getScrollX(),
										 0, 
										 maxScrollX - getScrollX(),
										 0,
										 Math.abs(getScrollX() - maxScrollX) * 2);
					invalidate();
				}
				else if(!snapDisabled)
				{
					// Rounds to the nearest page by adding half a page: scrollX 700 at width 480
					// gives (700 + 240) / 480 = 1.
					int whichPage = (getScrollX() + getWidth() / 2) / getWidth();			
					scrollToPage(whichPage);
				}
			
		}
		
		// Always consumes the event so the detector sees the whole gesture.
		return true;
	}
}
