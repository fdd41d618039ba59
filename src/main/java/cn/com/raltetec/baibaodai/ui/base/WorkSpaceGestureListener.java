/*
 * Interprets the gestures that WorkSpace feeds in from onTouchEvent and writes the results back
 * into its shared fields. onScroll does one of three things: it drags the workspace sideways,
 * absorbs overscroll, or hands the gesture to the page by clearing scrollEnabled. onFling moves
 * one page through scrollToPage. When a gesture turns into a page move, the current ListView loses
 * its long-click listener and its rows are unpressed; WorkSpace restores the listener later.
 */
package cn.com.raltetec.baibaodai.ui.base;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 工作区域滑动监听
 * <p/>
 * 处理左右滑动切换页面
 */
final class WorkSpaceGestureListener implements GestureDetector.OnGestureListener {
    final WorkSpace workSpace;

    WorkSpaceGestureListener(WorkSpace workSpace) {
        this.workSpace = workSpace;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Each new gesture starts with no fling-driven page change, so ACTION_UP snaps to a page
        // unless onFling sets this flag again.
        this.workSpace.pageChanging = false;
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts only when horizontal speed exceeds a tenth of the platform's maximum
        // fling velocity and vertical speed stays below four times the minimum.
        if (Math.abs(velocityX) > (ViewConfiguration.get(this.workSpace.context).getScaledMaximumFlingVelocity() / 10)
                && Math.abs(velocityY) < (ViewConfiguration.get(this.workSpace.context).getScaledMinimumFlingVelocity() * 4)) {
            // Positive velocityX is a rightward swipe that shows the previous page; selectedPage
            // changes before scrollToPage reads it.
            if (velocityX > 0 && this.workSpace.selectedPage > 0) {// 手势向右
                this.workSpace.pageChanging = true;
                this.workSpace.childTouchEnabled = false;
                ListView listView = (ListView) this.workSpace.getChildAt(this.workSpace.currentPage);
                listView.setOnItemLongClickListener(null);
                for (int i = 0; i < listView.getChildCount(); i++) {
                    View view = listView.getChildAt(i);
                    view.setPressed(false);
                }
                this.workSpace.scrollToPage(--this.workSpace.selectedPage);
            } else if (velocityX < 0 && this.workSpace.selectedPage < this.workSpace.getChildCount() - 1) {// 手势向左
                this.workSpace.pageChanging = true;
                this.workSpace.childTouchEnabled = false;
                ListView listView = (ListView) this.workSpace.getChildAt(this.workSpace.currentPage);
                listView.setOnItemLongClickListener(null);
                for (int i = 0; i < listView.getChildCount(); i++) {
                    listView.getChildAt(i).setPressed(false);
                }
                this.workSpace.scrollToPage(++this.workSpace.selectedPage);
            }
        }
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Past either end the drag is absorbed with no scrollBy, and ACTION_UP animates the view
        // back within bounds.
        if (this.workSpace.scrollEnabled && (this.workSpace.getScrollX() > this.workSpace.maxScrollX || this.workSpace.getScrollX() < 0)) {
            //滚动越界
            this.workSpace.childTouchEnabled = false;
            ListView listView = (ListView) this.workSpace.getChildAt(this.workSpace.currentPage);
            listView.setOnItemLongClickListener(null);
            for (int i = 0; i < listView.getChildCount(); i++) {
                View view = listView.getChildAt(i);
                view.setPressed(false);
            }
            return true;
        } else if (this.workSpace.scrollEnabled && (Math.abs(distanceX) > (Math.abs(distanceY) * 2))) {
            this.workSpace.childTouchEnabled = false;
            ListView listView = (ListView) this.workSpace.getChildAt(this.workSpace.currentPage);
            listView.setOnItemLongClickListener(null);
            for (int i = 0; i < listView.getChildCount(); i++) {
                View view = listView.getChildAt(i);
                view.setPressed(false);
            }
            this.workSpace.scrollBy(((int) distanceX), 0);
            return true;
        } else {
            // A mostly vertical drag, while the page still gets events, clears scrollEnabled.
            // dispatchTouchEvent then passes the rest of the gesture to normal dispatch until UP
            // or CANCEL.
            if (this.workSpace.childTouchEnabled) {
                this.workSpace.scrollEnabled = false;
            }
            return true;
        }
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
