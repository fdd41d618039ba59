/*
 * A horizontal pager that lays its children side by side, one view width apart and shifted left by
 * pageOverlap per index, and moves between them with a Scroller that computeScroll steps frame by
 * frame. Touches go to the current page child and then into onTouchEvent's GestureDetector until
 * scrollStarted is set; after that the default dispatch takes over. On release the view springs
 * back inside 0..maxScrollX or snaps to the nearest page. A background bitmap, rescaled in
 * onMeasure, is drawn behind the pages and moves with the scroll at backgroundFactor.
 * onEdgeReached steps one page forward.
 */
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
import cn.com.raltetec.baibaodai.ui.callback.Touchable;
import cn.com.raltetec.baibaodai.util.AppUtils;

public class HappyWorkSpace extends LinearLayout implements EdgeListener {

	/**
	 * When false, dispatchTouchEvent skips all routing below and uses plain ViewGroup dispatch.
	 */
	private boolean interceptEnabled = true;
	private boolean editMode;
	private boolean needCancel = true;
	boolean leftToChild = false;
	/**
	 * Chooses the touch route in dispatchTouchEvent; onTouchEvent clears it on ACTION_UP.
	 */
	boolean scrollStarted = false;
	private View dragGrid;
	Context context;
	private boolean firstDraw;
	private int drawState;
	boolean snapDisabled = false;
	private Bitmap background;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	private float backgroundFactor; // 背景位置因子
	private int backgroundWidth;

	/**
	 * Scroll position of the last page, set in onLayout; release beyond it animates back.
	 */
	int maxScrollX;
	int currentScreen;
	int currentPage;
	private int pageOverlap = 0;
	private PositionListener pageListener;
	Refreshable scrollCallback;
	private Draggable draggable;
	Touchable touchCallback;
	private Paint paint;
	
	public HappyWorkSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.firstDraw = true;
		this.scroller = new Scroller(this.context);
		this.gestureDetector = new GestureDetector(new HappyWorkSpaceGestureListener(this));
		this.paint = new Paint();
		this.paint.setDither(false);
	}

	@Override // EdgeListener接口方法, 切换到下一页
	public final void onEdgeReached() {
		int newIndex;
		// On the last page nothing happens, so repeated edge events stop there.
		if (this.currentPage < getChildCount() - 1) {
			newIndex = this.currentPage + 1;
			this.currentPage = newIndex;
			if (getFocusedChild() != null && newIndex != this.currentScreen 
					&& getFocusedChild() == getChildAt(this.currentScreen)) {
				getFocusedChild().clearFocus();
			}
			this.currentScreen = newIndex;
			int dstX = this.currentScreen * getWidth();
			int scrollX = getScrollX();
			// The animation lasts twice the distance in milliseconds, so 480 px takes 960 ms.
			int scrollOffset = dstX - scrollX;
			// 参数依次为, startX, startY, dx, dy, 滚屏时间（毫秒）
			this.scroller.startScroll(scrollX, 0, scrollOffset, 0, Math.abs(scrollOffset * 2)); 
			// The redraw calls computeScroll, which steps the Scroller.
			invalidate();
			this.currentPage = newIndex;
			if (this.pageListener != null)
				this.pageListener.onPositionChanged(newIndex);
		}
	}

	/**
	 * The target subtracts the overlap once per page; with width 480 and overlap 20, page 2 is at
	 * 2*480-2*20 = 920.
	 */
	public final void snapToPage(int whichPage, boolean immediately) {
		if (getFocusedChild() != null 
				&& whichPage != this.currentScreen 
				&& getFocusedChild() == getChildAt(this.currentScreen)) {
			getFocusedChild().clearFocus();
		}
		int dstX = whichPage * getWidth() - whichPage * this.pageOverlap;
		int scrollX = getScrollX();
		int scrollOffset = dstX - scrollX;
		// 参数依次为, startX, startY, dx, dy, 滚屏时间（毫秒）
		this.scroller.startScroll(scrollX, 0, scrollOffset, 0, Math.abs(scrollOffset * 2)); 
		invalidate();
		// Page state changes as soon as the animation starts, not when it ends.
		this.currentScreen = whichPage;
		this.currentPage = whichPage;
		// The release snap in onTouchEvent passes false, so only callers passing true notify
		// pageListener.
		if (immediately) {
			if (this.scrollCallback != null) {
            }
			if (this.pageListener != null) {
				this.pageListener.onPositionChanged(whichPage);
			}
			if (this.draggable != null) {
			}
		}
	}

	@Override
	public void computeScroll() {
		// True while the animation runs; postInvalidate schedules the next step until it finishes.
		if (this.scroller.computeScrollOffset()) {
			scrollTo(this.scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		float bitmapX;
		if (this.background != null) {
			// With factor 0.5 and scroll 960, the bitmap is drawn at 480 and moves half as fast as
			// the pages.
			bitmapX = getScrollX() * this.backgroundFactor;
			if(bitmapX + this.backgroundWidth < getRight()-getLeft()){
				bitmapX = getRight()-getLeft()-this.backgroundWidth;
			}
			// Past either end the bitmap follows the overscroll, so it holds its end position on
			// screen while the pages stretch.
			if (getScrollX() < 0) {
				bitmapX = getScrollX(); // left edge
			} else if (getScrollX() > this.maxScrollX) {
				float edgeOffset = this.maxScrollX * this.backgroundFactor;
				bitmapX = getScrollX() - this.maxScrollX + edgeOffset; // right edge
			}
			canvas.drawBitmap(this.background, bitmapX, 0, this.paint);
		}
		// Children are drawn after the background so they appear on top of it.
		super.dispatchDraw(canvas);
		if ((this.firstDraw) && (this.drawState != 0))
			this.firstDraw = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (!this.interceptEnabled) {
			return super.dispatchTouchEvent(event);
		}
		// 编辑模式下点击网格外部时退出编辑
		if (this.editMode && this.dragGrid != null
				&& !((event.getY()>=(this.dragGrid.getTop()+60))
					&&(event.getY()<=(this.dragGrid.getBottom()+200))
					&&(event.getX()>=this.dragGrid.getLeft())
					&&(event.getX()<=this.dragGrid.getRight()))
				&& event.getAction() == MotionEvent.ACTION_DOWN) {
			((DragGridView)dragGrid).setDragMode(0);
			((DragGridAdapter)((DragGridView)dragGrid).getAdapter()).exitEditMode();
			// Reached only on ACTION_DOWN outside the band from 60 px below the grid's top to 200
			// px below its bottom; returning true consumes the tap.
			this.editMode=false;
			return true;
		}
		// Once a scroll starts, the current page gets one ACTION_CANCEL so it drops
		// pressed states. needCancel is restored on ACTION_UP, so this fires once per gesture.
		if (this.scrollStarted && !this.leftToChild && this.needCancel) {
			this.needCancel = false;
			// The cancel event reuses this event's times and position.
			MotionEvent cancelEvent = MotionEvent.obtain(event.getDownTime(),
                    event.getEventTime(), MotionEvent.ACTION_CANCEL, event.getX(), event.getY(), event.getMetaState());
			try {
				if (this.currentPage < getChildCount()) {
					View child = getChildAt(this.currentPage);
					if (child != null)
						child.dispatchTouchEvent(cancelEvent);
				}
			} catch (Exception ignored) {
			}
		}
		// Before a scroll starts, the current page and this view's gesture detector both see each
		// event, so a tap reaches the page and a swipe can still begin.
		if (!this.scrollStarted) {
			try {
				if (this.currentPage < getChildCount()) {
					View child = getChildAt(this.currentPage);
					if (child != null)
						child.dispatchTouchEvent(event);
				}
			} catch (Exception ignored) {
            }
			return onTouchEvent(event);
		} else {
			return super.dispatchTouchEvent(event);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// With width 480 and overlap 20, child 1 spans 460..940 and child 2 spans 920..1400.
		int childCount = getChildCount();
		for (int index = 0; index < childCount; index++) {
			View child = getChildAt(index);
			// Every layout pass forces each child visible, focusable and clickable.
			child.setVisibility(View.VISIBLE);
			child.setFocusable(true);
			child.setClickable(true);
			if(index == 0){
				child.layout(getWidth() * index + 0, getPaddingTop(), (index + 1)
						* getWidth(), getHeight());
			}else{
				child.layout(getWidth() * index + 0 - this.pageOverlap * index, getPaddingTop(), (index + 1)
					* getWidth() - this.pageOverlap * index, getHeight());
			}
			
		}
		this.maxScrollX = ((childCount - 1) * (getWidth() - this.pageOverlap));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		if (this.background != null) {
			// The bitmap is replaced by AppUtils.scaleBitmap's result for the measured size on
			// every measure pass.
			this.background = AppUtils.scaleBitmap(this.background, width, height);
			this.backgroundWidth = this.background.getWidth();
			int childCount = getChildCount();
			// The factor makes the bitmap's right edge meet the last page at maxScrollX: 3 pages
			// of 480 and a 960 px bitmap give (1440-960)/(480*2) = 0.5.
			if (this.backgroundWidth > width) {
				float extraWidth = childCount * width - this.backgroundWidth;
				this.backgroundFactor = extraWidth / ((float) width * (childCount - 1));
			}
			
			else
				this.backgroundFactor = 1.0F;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no children, events are consumed without effect.
		if(this.getChildCount()>0){
			
		
	        this.gestureDetector.onTouchEvent(event);
			if (event.getAction() == MotionEvent.ACTION_UP) { // 松开
				// Rounds to the nearest page otherwise: scroll 700, width 480 gives (700+240)/480
				// = 1.
				if(this.getScrollX()<0){
					int dstX = 0;
					int scrollX = getScrollX();
					int scrollOffset = dstX - scrollX;
					this.scroller.startScroll(scrollX, 0, scrollOffset, 0, Math.abs(scrollOffset * 2));
					invalidate();
				}else if(this.getScrollX()>this.maxScrollX){
					int dstX = this.maxScrollX;
					int scrollX = getScrollX();
					int scrollOffset = dstX - scrollX;
					this.scroller.startScroll(scrollX, 0, scrollOffset, 0, Math.abs(scrollOffset * 2));
					invalidate();
				}else if (!this.snapDisabled) {
					snapToPage((getScrollX() + getWidth() / 2) / getWidth(), false);
				}
				// Resetting these lets the next gesture reach the child again and rearms the
				// single ACTION_CANCEL.
				this.scrollStarted = false;
				this.leftToChild = false;
				this.needCancel = true;
			}
		}
		// Always true, so this view receives the rest of each gesture.
		return true;
	}
}
