package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import cn.com.raltetec.baibaodai.ui.adapter.DragGridAdapter;
import cn.com.raltetec.baibaodai.ui.callback.Draggable;
import cn.com.raltetec.baibaodai.ui.callback.EdgeListener;
import cn.com.raltetec.baibaodai.ui.callback.PositionListener;
import cn.com.raltetec.baibaodai.ui.callback.Refreshable;
import cn.com.raltetec.baibaodai.util.AppUtils;

public class WorkSpace extends LinearLayout 
	implements EdgeListener{

	// The background to be drawn
	private Bitmap background;
	
	// Ratio of the background offset to the scroll offset
	private float parallaxRatio;
	
	// The current page position
	int currentIndex;
	
	// The width of the background
	private int backgroundWidth;
	
	int maxScrollX;
	
	private Scroller scroller;
	
	private GestureDetector gestureDetector;
	
	private Paint paint;
	
	private boolean firstDraw;
	
	private View dragView;
	
	private boolean dragging;
	
	private Draggable viewChangeListener;
	
	private PositionListener pageChangeListener;
	
	private int readyFlag;
	
	int selectedIndex;
	
	Context context;
	
	boolean scrolling = false;
	
	boolean leftToChild = false;
	
	private boolean touchAllowed = true;
	
	boolean disallowPageChange = false;
	
	Refreshable scrollCallback;
	
	private int pageOverlap = 0;
	
	// When false, touch events are dispatched normally without paging
	private boolean interceptEnabled = true;
	
	public WorkSpace(Context context, AttributeSet attrs) {
		super(context, attrs); 
		this.context = context;
		firstDraw = true;
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(new WorkSpaceGestureListener(this));
		paint = new Paint();
		paint.setDither(false);
	}

	/*
	 * Advance to the next page
	 */
	@Override
	public final void onEdgeReached() {
		// Advances one page per call and does nothing on the last page, so repeated edge hits
		// never scroll past the final child.
		if(currentIndex < getChildCount()-1)
			scrollToPage(++currentIndex);
	}
	
	/*
	 * Set the current page
	 */
	public final void setCurrentPage(int page) {
		// Drop focus only if it sits on the page being left; otherwise it would stay on a page
		// that is off screen.
		if(getFocusedChild() != null && page != selectedIndex && getFocusedChild() == getChildAt(selectedIndex)) {
			getFocusedChild().clearFocus();
		}
		selectedIndex = page;
		// The target is pulled back by pageOverlap per page to match onLayout. Example: width 480,
		// overlap 20, page 2, scrollX 0 gives dx 2*480 - 0 - 40 = 920.
		final int newX = page * getWidth() - getScrollX() - (page * pageOverlap);
		// The duration is twice the distance in ms, so a 920 px move takes 1840 ms.
		scroller.startScroll(getScrollX(), 0, newX, 0, Math.abs(newX * 2));
		invalidate();
		if(scrollCallback != null) {
			getWidth();
		}
		currentIndex = page;
		if(pageChangeListener != null)
			pageChangeListener.onPositionChanged(page);
	}
	
	/*
	 * Set the callback of the page change event
	 */
	public final void setOnPageChangeListener(PositionListener listener) {
		this.pageChangeListener = listener;
	}
	
	/*
	 * Mark the app as ready (after all initial state is set up)
	 */
	public final void markReady() {
		readyFlag = 1;
	}
	
	/**
	 * Scrolls the view to the given child.
	 * 
	 * @param page the index of the child to scroll to
	 */
	public final void scrollToPage(int page) {
		if(getFocusedChild() != null && page != selectedIndex && getFocusedChild() == getChildAt(selectedIndex)) {
			getFocusedChild().clearFocus();
		}
		selectedIndex = page;
		// Unlike setCurrentPage, no overlap is subtracted. With pageOverlap 0 both methods land on
		// page*width.
		final int newX = page * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, newX, 0, Math.abs(newX * 2));
		invalidate();
		currentIndex = page;
		if(pageChangeListener != null)
			pageChangeListener.onPositionChanged(page);
	}
	
	/**
	 * Returns the index of the currently displayed child.
	 * 
	 * @return The index of the currently displayed child.
	 */
	public final int getCurrentPage() {
		return currentIndex;
	}
	
	@Override
	public void computeScroll() {
		// Runs once per frame while the Scroller is animating. postInvalidate asks for the next
		// frame until the animation ends.
		if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The background is drawn before the children so pages paint over it. With parallaxRatio
		// 0.5 and scrollX 480, the offset is 240.
		if(background != null) {
			// Calculate where to draw the image
			float offset = (getScrollX() * parallaxRatio);
			// Make sure that we go no further than the image size
			if(backgroundWidth + offset < getRight()-getLeft()) {
				// Pins the bitmap's right edge to the view's right edge once the parallax would
				// pull it further left.
				offset = getRight() - getLeft() - backgroundWidth;
			}
			// Handle over scroll
			if(getScrollX() < 0) {
				// Below 0 the offset moves one-for-one with the scroll, so the bitmap holds still
				// while the pages bounce.
				offset = getScrollX();
			}
			else if(getScrollX() > maxScrollX) {
				// Past maxScrollX the offset continues from maxScrollX*parallaxRatio one-for-one,
				// so there is no jump at the boundary.
				offset = getScrollX() - maxScrollX + (maxScrollX*parallaxRatio);
			}
			canvas.drawBitmap(background, offset, 0, paint);
		}
		super.dispatchDraw(canvas);
		// firstDraw clears only after markReady has been called.
		if(firstDraw && readyFlag != 0) {
			firstDraw = false;
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if(!interceptEnabled) {
			// Pass event onto the normal child
			return super.dispatchTouchEvent(event);
		}
		// Check if we're dragging and the press event occured outside the drag region
		if(dragging && dragView != null && (event.getY() < dragView.getTop()+60
			|| event.getY() > dragView.getBottom()+200
			|| event.getX() < dragView.getLeft()
			|| event.getX() > dragView.getRight()) && event.getAction() == MotionEvent.ACTION_DOWN) {
			((DragGridView)dragView).setDragMode(0);
			((DragGridAdapter)((DragGridView)dragView).getAdapter()).exitEditMode();
			// A down outside the band (60 px below the drag view's top to 200 px below its bottom,
			// within its left and right) ends edit mode. The event is consumed, so no page sees
			// it. dragView must be a DragGridView.
			dragging = false;
			return true;
		}
		// If we're scrolling, send a cancel event to the current child
		if(scrolling && !leftToChild && touchAllowed) {
			// The cancel is sent once per scroll gesture; touchAllowed is reset on ACTION_UP in
			// onTouchEvent. It makes the page drop any pressed or clicked state.
			touchAllowed = false;
			MotionEvent newE = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), MotionEvent.ACTION_CANCEL, event.getX(), event.getY(), event.getMetaState());
			try {
				if(currentIndex < getChildCount()) {
					View child = getChildAt(currentIndex);
					if(child != null)
						child.dispatchTouchEvent(newE);
				}
			}
			catch(Exception e) {
				// Ignore failures of the child
			}
		}
		if(scrolling) {
			// Pass event on normally
			return super.dispatchTouchEvent(event);
		}
		// When not scrolling, the current page and this view's own gesture handling both get every
		// event. The child's return value is ignored.
		try {
			if(currentIndex < getChildCount()) {
				View child = getChildAt(currentIndex);
				if(child != null)
					child.dispatchTouchEvent(event);
			}
		}
		catch(Exception e) {
			// Do nothing
		}
		return onTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int childCount = getChildCount();
		for(int i = 0; i < childCount; i++) {
			final View child = getChildAt(i);
			// Every layout pass forces all children visible, focusable and clickable.
			child.setVisibility(View.VISIBLE);
			child.setFocusable(true);
			child.setClickable(true);
			// Page i starts at (width - overlap)*i. Example: width 480, overlap 20 puts page 1 at
			// 460..940 and page 2 at 920..1400, with maxScrollX 920.
			if(i == 0)
				child.layout(getWidth()*i+0, getPaddingTop(), (i+1)*getWidth(), getHeight());
			else
				child.layout((getWidth()-pageOverlap)*i+0, getPaddingTop(), (i+1)*getWidth()-(pageOverlap*i), getHeight());
		}
		// Set the max scroll x, used for overscrolling prevention
		maxScrollX = ((childCount-1)*(getWidth()-pageOverlap));
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Determine appropriate size for the background
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if(background != null) {
			// The bitmap is rescaled to the measured size on every measure pass.
			background = AppUtils.scaleBitmap(background, width, height);
			backgroundWidth = background.getWidth();
			int numPages = getChildCount(); 
			if(backgroundWidth > width) {
				// Chosen so that at the last page the bitmap's right edge meets the view's right
				// edge. Example: 3 pages, width 480, bitmap 960 gives (1440-960)/960 = 0.5.
				parallaxRatio = (float)(numPages*width - backgroundWidth)/(float)((numPages-1)*(float)width);
			}
			else {
				// Can't scroll without revealing any gaps 
				parallaxRatio = 1.0f;
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	     // With no children, touches are still consumed but nothing scrolls.
	     if (getChildCount() > 0) {
	    	 gestureDetector.onTouchEvent(event);
	         if (event.getAction() == MotionEvent.ACTION_UP) {
	        	 if(getScrollX() < 0) {
						// Releasing during over-scroll springs back to 0 or maxScrollX, taking 2
						// ms per pixel.
						scroller.startScroll(getScrollX(), 0, 0-getScrollX(), 0, Math.abs(0-getScrollX())*2);
						invalidate();
					}
					else if(getScrollX() > maxScrollX) {
						scroller.startScroll(getScrollX(), 0, maxScrollX-getScrollX(), 0, Math.abs(getScrollX()-maxScrollX)*2);
						invalidate();
					}
	        	 else {
	        		 // After a fling, onFling already picked the page and set this flag, so the
	        		 // nearest-page snap is skipped. onDown clears the flag.
	        		 if(!disallowPageChange) {
	        			 // Automatically snap to the closest page
	        			 int half = getWidth()/2; // move to next page after scrolling 1/2 page
	        			 // Rounds to the nearest page. With width 480, scrollX 700 gives page 1
	        			 // and scrollX 730 gives page 2.
	        			 int page = (getScrollX()+half)/getWidth();
	        			 setCurrentPage(page);
	        		 }
	        	 }
	        	 // Resets gesture state so the next touch starts fresh.
	        	 scrolling = false;
	        	 leftToChild = false;
	        	 touchAllowed = true;
	         }
	     }
	     return true;
	 }
	
}
