/*
 * Lays its child pages side by side, each as wide as the container, and moves between them by
 * horizontal drags and flings. dispatchTouchEvent chooses between normal view dispatch and
 * onTouchEvent. onTouchEvent feeds WorkSpaceGestureListener and forwards events to the current
 * page. The listener and this class share the package-private flags childTouchEnabled,
 * pageChanging, scrollEnabled and selectedPage. scrollToPage starts a Scroller animation that
 * computeScroll advances each frame. On ACTION_UP the view snaps to a page and asks
 * WorkSpaceHandler to restore the ListView long-click listener later.
 */
package cn.com.raltetec.baibaodai.ui.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;

import cn.com.raltetec.baibaodai.ui.callback.PositionListener;

/**
 * 可左右滑动切换页面的工作区域<br>
 */
public class WorkSpace extends LinearLayout {
    /**
     * 当前工作区域
     */
    int currentPage;
    /**
     * Page index that flings step from; onFling changes it before calling scrollToPage.
     */
    int selectedPage;
    int maxScrollX;
    /**
     * 是否把触摸事件分发给当前页的子控件
     */
    boolean childTouchEnabled = true;
    /**
     * 是否已由滑动手势切换页面
     */
    boolean pageChanging = false;
    /**
     * 是否允许滚动
     */
    boolean scrollEnabled = true;
    private boolean touchLocked = true;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private PositionListener pageListener;
    private Handler handler = new WorkSpaceHandler(this);// 延迟恢复长按监听
    AdapterView.OnItemLongClickListener longClickListener;
    Context context;

    public WorkSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.scroller = new Scroller(this.context);
        this.gestureDetector = new GestureDetector(new WorkSpaceGestureListener(this));
    }

    /**
     * 滚动到指定工作区域
     *
     * @param whichScreen 索引
     */
    public final void scrollToPage(int whichScreen) {
        if (getFocusedChild() != null && whichScreen != this.selectedPage && getFocusedChild() == getChildAt(this.selectedPage)) {
            getFocusedChild().clearFocus();
        }
        final int newX = whichScreen * getWidth();
        final int delta = newX - getScrollX();
        // The animation takes two milliseconds per pixel: at width 720, going from offset 0 to
        // page 1 gives delta 720 and a duration of 1440 ms.
        this.scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
        invalidate();
        this.currentPage = whichScreen;
        if (this.pageListener != null) {
            this.pageListener.onPositionChanged(whichScreen);
        }
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves to its current x and requests another draw.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!touchLocked) {
            // 如果没有被锁定,执行系统自身分派即可.
            return super.dispatchTouchEvent(ev);
        }
        // 当前被锁定
        if (!scrollEnabled) {
            // 执行系统分派,
            if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                // 释放Touch锁定.
                this.scrollEnabled = true;
            }
            return super.dispatchTouchEvent(ev);
        }
        // 如果滚动没有被锁定,执行自己的处理:
        if (this.currentPage == 0 && getChildCount() > 0) {
            // 如果需要,分发到子View
            final ListView listView = (ListView) this.getChildAt(this.currentPage);
            // On page 0, a touch at or above the bottom of the list's first visible row skips
            // paging and uses normal dispatch.
            if (listView.getChildCount() > 0) {
                View child1 = listView.getChildAt(0);
                if (ev.getY() <= child1.getBottom()) {
                    return super.dispatchTouchEvent(ev);
                }
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        this.onTouchEvent(ev);
        return true;
    }

    /**
     * Each child gets the full width and height and is placed left to right: three children at
     * width 720 get lefts 0, 720 and 1440, and maxScrollX becomes 1440.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setVisibility(View.VISIBLE);
            child.setFocusable(true);
            child.setClickable(true);
            final int childWidth = getWidth();
            child.layout(childLeft, 0, childLeft + childWidth, getHeight());
            childLeft += childWidth;
        }
        this.maxScrollX = (count - 1) * getWidth();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() <= 0) {
            return true;
        }
        // The detector runs first so that onScroll or onFling can clear childTouchEnabled before
        // the page receives this event.
        this.gestureDetector.onTouchEvent(ev);
        try {
            if (this.childTouchEnabled && this.currentPage < getChildCount()) {
                View cView = getChildAt(this.currentPage);
                if (cView != null) {
                    cView.dispatchTouchEvent(ev);
                }
            }
        } catch (Exception ex) {
        }
        // On release, an offset past either end animates back to that bound; otherwise the view
        // snaps to the nearest page, unless a fling has already moved it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (getScrollX() < 0) {
                scroller.startScroll(this.getScrollX(), 0, 0 - this.getScrollX(), 0, Math.abs(0 - this.getScrollX()) * 2);
                invalidate();
            } else if (this.getScrollX() > this.maxScrollX) {
                scroller.startScroll(this.getScrollX(), 0, this.maxScrollX - this.getScrollX(), 0, Math.abs(this.getScrollX() - this.maxScrollX) * 2);
                invalidate();
            } else if (!this.pageChanging) {
                // At width 720, offset 400 gives (400+360)/720 = 1 and offset 300 gives 660/720 =
                // 0.
                this.scrollToPage((this.getScrollX() + (this.getWidth() / 2)) / this.getWidth());
            }
            if (this.currentPage < getChildCount()) {
                ListView listView = (ListView) getChildAt(this.currentPage);
                // A null listener means a swipe removed it, so any row highlights left behind are
                // cleared.
                if (listView.getOnItemLongClickListener() == null) {
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        View view = listView.getChildAt(i);
                        view.setPressed(false);
                    }
                }
                // WorkSpaceHandler restores the long-click listener after 2000 ms.
                this.handler.sendEmptyMessageDelayed(0, 2000);
            }
            this.childTouchEnabled = true;
        }
        return true;
    }
}
