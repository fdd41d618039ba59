/*
 * A GridView whose items can be dragged to new positions. onInterceptTouchEvent records each touch
 * point, startDrag snapshots the item under it into a 1.1x floating window image and hides its
 * slot through the adapter, and enterDragMode sets state 2; these three must run in that order. In
 * state 2 onTouchEvent moves the image, swaps adapter items with 200 ms slide animations as the
 * image's centre crosses other items, calls EdgeListener after 3 s past the right screen edge, and
 * on release removes the image and unhides the slot.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Scroller;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.ui.adapter.ItemListAdapter;
import cn.com.raltetec.baibaodai.ui.callback.EdgeListener;

public class HomeAppDragGridView extends GridView{
	/**
	 * Obtained in startDrag; removeDragView uses it only after dragView exists.
	 */
	private WindowManager windowManager;
	private WindowManager.LayoutParams dragParams; // 拖动项的布局参数
	ImageView dragView; // 拖动项视图
	private ViewGroup dragItem; // 被拖动的View
	private int downX; // 当前触摸相对于父View的X坐标
	private int downY; // 当前触摸相对于父View的Y坐标
	private int rawDownX; // 当前触摸相对于屏幕的X坐标
	private int rawDownY; // 当前触摸相对于屏幕的Y坐标
	private int touchOffsetX; // 触摸点相对于被拖动的View的左侧X的位置
	private int touchOffsetY; // 触摸点相对于被拖动的View的顶部Y的位置
	/**
	 * Screen minus view coordinates of the touch, turning view positions into window positions for
	 * the floating image.
	 */
	private int rawOffsetX; // 触摸点相对于屏幕顶部的X偏移值
	private int rawOffsetY; // 触摸点相对于屏幕顶部的Y偏移值
	private int halfWidth;
	private int halfHeight;
	/**
	 * Zero means the previous move was not past the right edge; the edge timer restarts from that.
	 */
	private int lastY;
    private Scroller scroller; // 用于缓慢的移动视图
    private long edgeStartTime; // 拖桌面图标到边缘时开始时间
	private int dragPosition; // 拖动项的位置
	/**
	 * 0 at construction, 2 while dragging, 1 after a drop.
	 */
	private int dragState;
    /**
     * Adapter position the dragged item currently occupies, advanced after each swap and -1 after
     * a drop.
     */
    int draggedIndex;
	private boolean lastItemFixed;//添加按钮是否固定（永远排在最后一位）
	private EdgeListener edgeListener;

    /**
     * While true no swaps are made.
     */
    boolean animating = false;
	Handler handler;
	
	public HomeAppDragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.dragState = 0;
		this.handler = new HomeAppDragGridHandler(this);
		this.scroller = new Scroller(context);
	}

	public HomeAppDragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.dragState = 0;
		this.handler = new HomeAppDragGridHandler(this);
		this.scroller = new Scroller(context);
	}

	//removeDragView()方法用来删除之前的镜像
	private void removeDragView() {
		if(dragView != null)
		{
			windowManager.removeView(dragView);
			dragView = null;
		}
	}
	
	// startDrag()方法是开始拖拽时调用，初始化拖拽信息，同时建立镜像
	public final void startDrag(){
        // Uses the point stored by the last onInterceptTouchEvent; on INVALID_POSITION nothing
        // happens.
        dragPosition = pointToPosition(this.downX, this.downY); // 当前点的索引
        draggedIndex = dragPosition;
        if (dragPosition != AdapterView.INVALID_POSITION) {
        	// 获取当前点索引相对于可视范围内位置
            dragItem = ((ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition()));
            // The extra 5 px puts the image 5 px up and left of the item: item left 100, touch at
            // 130 gives offset 35, image at 95 plus rawOffsetX.
            touchOffsetX = this.downX - dragItem.getLeft() + 5;
            touchOffsetY = this.downY - dragItem.getTop() + 5;
            rawOffsetX = (this.rawDownX - this.downX);
            rawOffsetY = (this.rawDownY - this.downY);
            halfWidth = dragItem.getWidth() >> 1;
            halfHeight = dragItem.getHeight() >> 1;
            // The drawing cache supplies the item's bitmap, copied at 1.1x by the matrix.
            dragItem.setDrawingCacheEnabled(true);
            Bitmap drawingCache = dragItem.getDrawingCache(); // 获取镜像
            Matrix matrix = new Matrix();
            matrix.postScale(1.1F, 1.1F); // 放大1.1倍
            Bitmap dragBmp = Bitmap.createBitmap(drawingCache, 0, 0,
                    drawingCache.getWidth(), drawingCache.getHeight(), matrix, true);
            // Any earlier image is removed first, so at most one floats at a time.
            removeDragView();
            dragParams = new WindowManager.LayoutParams();
            dragParams.gravity = Gravity.TOP | Gravity.LEFT; // 将重力位置设置为和他的父一样的左上方
            dragParams.x = (this.downX - touchOffsetX + rawOffsetX); // 设置镜像位置
            dragParams.y = (this.downY - touchOffsetY + rawOffsetY);
            dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽高为自适应
            dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // FLAG_NOT_TOUCHABLE keeps touches flowing to the grid rather than to the floating
            // image.
            dragParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            		| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE // 不会获取任何事件 
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON // 设置对屏幕有效的属性，使保持屏幕开启
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            dragParams.format = PixelFormat.TRANSLUCENT; // 支持透明
            dragParams.windowAnimations = 0;
            ImageView imageView = new ImageView(getContext());
            imageView.setImageBitmap(dragBmp); // 设置镜像
            windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(imageView, dragParams);
            dragView = imageView;
            ((ItemListAdapter) getAdapter()).setHiddenPosition(dragPosition); // 隐藏数据位置
        }
	}
	
	/**
	 * Drag handling in onTouchEvent runs only in state 2; ACTION_UP or ACTION_CANCEL moves it to 1.
	 */
	public final void enterDragMode() {
		this.dragState = 2;
	}
	
	@Override
	public void computeScroll() {
		if (this.scroller.computeScrollOffset()) {
			scrollTo(this.scroller.getCurrX(), 0);
			postInvalidate();
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		this.downX = ((int) event.getX());
		this.downY = ((int) event.getY());
		this.rawDownX = ((int) event.getRawX());
		this.rawDownY = ((int) event.getRawY());
		return super.onInterceptTouchEvent(event);
	}
	
	// 重载onTouchEvent方法可以实现GridView的触摸滚动和响应触摸事件两个功能
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		// Outside a drag, GridView handles events normally, including scrolling.
		if ((this.dragState == 2) && (this.dragView != null)
				&& (dragPosition != AdapterView.INVALID_POSITION)) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					if (this.dragState == 2) {
						int currentX;
						int currentY;
						int dragRight;
						int screenWidth;
						TranslateAnimation animation;
						int targetPosition;
						int fromIndex;
						int firstVisible;
						currentX = (int) event.getX();
						currentY = (int) event.getY();
						if (this.dragView != null) {
							dragParams.alpha = 0.8F; // 镜像透明
							dragParams.x = (currentX - touchOffsetX + rawOffsetX);
							dragParams.y = (currentY - touchOffsetY + rawOffsetY);
							windowManager.updateViewLayout(dragView, dragParams);
							dragRight = dragParams.x + dragView.getWidth();
							screenWidth = ScreenUtil.screenWidth;
							if (dragRight > screenWidth) {
								// After 3000 ms continuously past the edge, onEdgeReached is
								// called again on each further move.
								if (this.lastY == 0)
									this.edgeStartTime = System.currentTimeMillis();
								if (System.currentTimeMillis() - this.edgeStartTime	>= 3000L
										&& this.edgeListener != null)
									this.edgeListener.onEdgeReached(); // 到达屏幕边缘自动滚屏
							} else {
								this.lastY = 0;
								this.edgeStartTime = System
										.currentTimeMillis();
							}
							this.lastY = this.dragParams.y;
						}
						// The target is taken at the image's centre, not the finger: touch 130,
						// offset 35, half width 40 gives x 135.
						targetPosition = pointToPosition(currentX - this.touchOffsetX
								+ this.halfWidth, currentY - this.touchOffsetY
								+ this.halfHeight);
						// 动画进行中、位置无效或添加按钮固定在最后一个位置时不交换
						if (!animating && targetPosition != AdapterView.INVALID_POSITION
								&& (!lastItemFixed || targetPosition != getChildCount() - 1)) {
							fromIndex = this.draggedIndex;
							firstVisible = getFirstVisiblePosition();
							// Each item from fromIndex+1 to the target slides into its
							// predecessor's place and swaps with it; from 2 to 4 swaps (3,2) then
							// (4,3), leaving draggedIndex 4.
							if ((fromIndex < targetPosition)
									&& (Math.abs(1 + fromIndex - firstVisible) < getChildCount())) { // 向后拖动
								ItemListAdapter adapter = (ItemListAdapter) getAdapter();
								for (int i = fromIndex + 1;; i++) {
									if (i > targetPosition){
										this.draggedIndex = targetPosition;
										break;
									}
									ViewGroup movingView = (ViewGroup) getChildAt(Math.abs(i
													- firstVisible));// 获取当前点的view
									ViewGroup neighbourView = (ViewGroup) getChildAt(Math.abs(i - 1 - firstVisible));
									int fromLeft = movingView.getLeft();
									int fromTop = movingView.getTop();
									int toLeft = neighbourView.getLeft();
									int toTop = neighbourView.getTop();
									int deltaX = toLeft - fromLeft;
									int deltaY = toTop - fromTop;
									animation = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
									
									animation.setDuration(200L);
									animation.setRepeatCount(0);
									movingView.startAnimation(animation);
									animation.setAnimationListener(new HomeAppDragAnimationListener(
													this, movingView, i, targetPosition));
									adapter.swapItems(i, i - 1);
								}
							} else if ((fromIndex > targetPosition)
									&& (Math.abs(fromIndex - 1 - firstVisible) >= 0)) { // 往前拖动
								ItemListAdapter adapter = (ItemListAdapter) getAdapter();
								for (int i = fromIndex - 1;; i--) {
									if (i < targetPosition) {
										this.draggedIndex = targetPosition;
										break;
									}
									ViewGroup movingView = (ViewGroup) getChildAt(Math.abs(i - firstVisible));
									ViewGroup neighbourView = (ViewGroup) getChildAt(Math.abs(1 + i - firstVisible));
									int fromLeft = movingView.getLeft();
									int fromTop = movingView.getTop();
									int toLeft = neighbourView.getLeft();
									int toTop = neighbourView.getTop();
									int deltaX = toLeft - fromLeft;
									int deltaY = toTop - fromTop;
									TranslateAnimation restoreAnimation = new TranslateAnimation(0.0F, deltaX,
													0.0F, deltaY);
									restoreAnimation.setDuration(200L);
									restoreAnimation.setRepeatCount(0);
									movingView.startAnimation(restoreAnimation);
									restoreAnimation
											.setAnimationListener(new HomeAppDragRestoreAnimationListener(
													this, movingView, i, targetPosition));
									adapter.swapItems(i, i + 1);
								}
							}
						}
						// dragPosition follows the raw finger point, while draggedIndex follows
						// the centre-based target above.
						targetPosition = pointToPosition(currentX, currentY);
						if (targetPosition != AdapterView.INVALID_POSITION) { // 获取当前点的位置
							this.dragPosition = targetPosition;
						}
					}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: { // 拖动完毕
				int currentX = (int) event.getX();
				int currentY = (int) event.getY();
				// Passing -1 to setHiddenPosition unhides the dragged slot.
				removeDragView();
				this.draggedIndex = -1;
				((ItemListAdapter) getAdapter()).setHiddenPosition(this.draggedIndex);
				int dropPosition = pointToPosition(currentX, currentY);
				if (dropPosition != AdapterView.INVALID_POSITION) {
					this.dragPosition = dropPosition;
				}
				// Above the first child drops at 0; below the last child, or right of it on its
				// row, drops at the adapter's last position.
				if (currentY < this.getChildAt(0).getTop()) {
					this.dragPosition = 0;
				} else if (currentY > this.getChildAt(getChildCount() - 1).getBottom()
					|| (currentY > this.getChildAt(getChildCount() - 1).getTop() && 
						currentX > this.getChildAt(getChildCount() - 1).getRight()))
				{
					this.dragPosition = getAdapter().getCount() - 1;
				}
				// Leaving state 2 returns later events to GridView until enterDragMode runs again.
				if (this.dragState == 2) {
					this.dragState = 1;
				}
				break;
			}
			}
			handled =  true;
		}
		else{
			handled = super.onTouchEvent(event);
		}
		return handled;
	}
}
