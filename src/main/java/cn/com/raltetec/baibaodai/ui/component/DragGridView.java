/*
 * Lets the user drag a grid item and reorder the adapter while dragging. onInterceptTouchEvent
 * records the local and raw coordinates of every event. startDrag uses the latest of them to
 * snapshot the item under the finger, enlarge it by 10% and float it in its own WindowManager
 * window while DragGridAdapter hides that position. With mDragMode at 2, onTouchEvent moves the
 * floating image and shifts neighbouring cells, with 200 ms slides and adapter swaps, as the image
 * centre crosses them. It also calls EdgeListener once the image has stayed past the right screen
 * edge. Up or cancel removes the image, unhides the cell and turns mode 2 into 1.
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
import cn.com.raltetec.baibaodai.ui.adapter.DragGridAdapter;
import cn.com.raltetec.baibaodai.ui.callback.EdgeListener;

/**
 * Customized GridView to support dragging and dropping.
 *
 */
public class DragGridView extends GridView
{

    /**
     * Drag mode
     */
    private int mDragMode = 0;
    /**
     * Drag drop mode paramaters
     */
    private ViewGroup mDragItem;
    /**
     * Adapter position under the finger: set at drag start, then follows the finger on moves, and
     * is clamped to the first or last position on release.
     */
    private int mDragPosition;

    /**
     * Position the dragged entry occupies in the adapter after the swaps; INVALID_POSITION once
     * the touch ends.
     */
    int mHoverPosition;

    ImageView mDragImage;
    private WindowManager.LayoutParams mLayoutParams;
    private WindowManager mWindowManager;

    /**
     * Coordinates of the last intercepted event, local to this view, followed by the raw screen
     * ones.
     */
    private int mTouchX;
    private int mTouchY;
    private int mRawX;
    private int mRawY;

    //drag drop parameter
    private int mOffsetX;
    /**
     * mOffsetX and this field hold the finger's offset inside the dragged item plus 5 px.
     */
    private int mOffsetY;
    /**
     * Raw minus local coordinates, fixed at drag start; they convert view positions into screen
     * positions for the floating window.
     */
    private int mDeltaX;
    private int mDeltaY;
    /**
     * Half the item size, so the hover probe targets the image's centre rather than the finger.
     */
    private int mHalfWidth;
    private int mHalfHeight;

    private EdgeListener mEdgeListener;
    private boolean mLastItemLocked;
    /**
     * mEdgeTime and mLastY time how long the image stays past the right edge.
     */
    private long mEdgeTime;
    private int mLastY;

    /**
     * While true, no new shifts are started.
     */
    boolean mAnimating = false;

    private Scroller mScroller;

    Handler mHandler = new DragGridHandler(this);

    public DragGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }

    private void removeDragImage() {
        if (mDragImage != null) {
            mWindowManager.removeView(mDragImage);
            mDragImage = null;
        }
    }

    public final void startDrag() {
        int x = mTouchX;
        int y = mTouchY;
        int rx = mRawX;
        int ry = mRawY;

        // Uses the coordinates stored by onInterceptTouchEvent, so at least one touch must have
        // passed through it; if no item is at that point, no drag starts.
        mHoverPosition = mDragPosition = pointToPosition(x, y);

        if (mDragPosition == AdapterView.INVALID_POSITION) {
            return;
        }

        // The visible child index is the adapter position minus the first visible position; items
        // must be ViewGroups.
        mDragItem = (ViewGroup)getChildAt(
            mDragPosition - getFirstVisiblePosition());

        // Example: item left 100, local x 130 and raw x 150 give an offset of 35 and a delta of
        // 20, so the window x is 130 - 35 + 20 = 115, which is 5 px left of the item's screen left
        // of 120.
        mOffsetX = x - mDragItem.getLeft() + 5;
        mOffsetY = y - mDragItem.getTop() + 5;
        mDeltaX = rx - x;
        mDeltaY = ry - y;
        mHalfWidth = mDragItem.getWidth() >> 1;
        mHalfHeight = mDragItem.getHeight() >> 1;

        mDragItem.setDrawingCacheEnabled(true);
        Bitmap drawingCache = mDragItem.getDrawingCache();
        Matrix matrix = new Matrix();
        // The cached drawing is copied at 1.1 scale, with filtering, into a new bitmap for the
        // floating image.
        matrix.postScale(1.1f, 1.1f);
        drawingCache = Bitmap.createBitmap(drawingCache, 0, 0,
            drawingCache.getWidth(), drawingCache.getHeight(),
            matrix, true);

        // Drops any image left from an earlier drag, so only one floating window exists.
        removeDragImage();

        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        mLayoutParams.x = x - mOffsetX +  mDeltaX;
        mLayoutParams.y = y - mOffsetY +  mDeltaY;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // NOT_TOUCHABLE lets touches pass through the image to the grid below it; LAYOUT_IN_SCREEN
        // makes x and y screen coordinates, matching the raw-based deltas.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        mLayoutParams.windowAnimations = 0;

        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(drawingCache);
        // mWindowManager is set here, and removeDragImage uses it only once an image exists.
        mWindowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(iv, mLayoutParams);
        // Next, the original cell is hidden through the adapter, which must be a DragGridAdapter.
        mDragImage = iv;

        ((DragGridAdapter)getAdapter()).setHiddenPosition(mDragPosition);
    }

    /**
     * Only mode 2 enables drag handling in onTouchEvent; releasing a touch turns 2 into 1.
     */
    public final void setDragMode(int dragMode) {
        mDragMode = dragMode;
    }

    public final void setOnEdgeListener(EdgeListener edgeListener) {
        mEdgeListener = edgeListener;
    }

    /**
     * When true, the dragged entry is never shifted onto the adapter's last position.
     */
    public final void setLastItemLocked(boolean lastItemLocked) {
        mLastItemLocked = lastItemLocked;
    }

    public final int getDragMode() {
        return mDragMode;
    }

    @Override
    public void computeScroll() {
        // Applies the scroller's x while it runs; vertical scroll stays at 0.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded for every event before normal interception, so startDrag can use the latest
        // touch point.
        mTouchX = (int)ev.getX();
        mTouchY = (int)ev.getY();
        mRawX = (int)ev.getRawX();
        mRawY = (int)ev.getRawY();

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Without a drag image and a valid start position, the grid behaves as a plain GridView.
        if (mDragMode != 2 || mDragImage == null || mDragPosition == AdapterView.INVALID_POSITION)
        {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode != 2) {
                    break;
                }

                int x = (int)ev.getX();
                int y = (int)ev.getY();

                if (mDragImage != null)
                {
                    // The window follows the finger at 80% opacity, using the fixed offsets and
                    // deltas.
                    mLayoutParams.alpha = 0.8f;
                    mLayoutParams.x = x - mOffsetX +  mDeltaX;
                    mLayoutParams.y = y - mOffsetY +  mDeltaY;
                    mWindowManager.updateViewLayout(mDragImage, mLayoutParams);

                    // Held past the right screen edge for 3 seconds.
                    if (mLayoutParams.x + mDragImage.getWidth() > ScreenUtil.screenWidth) {
                        // mEdgeTime is refreshed on each move that stays inside the edge, so the
                        // 3000 ms count from the last such move; mLastY holds the previous image y
                        // and restarts the count only when it is 0.
                        if (mLastY == 0) {
                            mEdgeTime = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - mEdgeTime >= 3000) {
                            // Called with no null check, and again on every further move once 3000
                            // ms have passed, so a listener must be set first.
                            mEdgeListener.onEdgeReached();
                        }
                    } else {
                        mLastY = 0;
                        mEdgeTime = System.currentTimeMillis();
                    }
                    mLastY = mLayoutParams.y;
                }

                // Probe point is the image's top-left plus half the item size, e.g. an 80-wide
                // item gives x - mOffsetX + 40.
                int nowPosition = pointToPosition(x - mOffsetX + mHalfWidth, y - mOffsetY + mHalfHeight);
                // Shifts are skipped while an animation runs, when the probe is off the items, or
                // when it is on a locked last item.
                if (!mAnimating && nowPosition != AdapterView.INVALID_POSITION
                    && (!mLastItemLocked || nowPosition != getAdapter().getCount() - 1)) {

                    int fromPosition = mHoverPosition;
                    int firstPosition = getFirstVisiblePosition();

                    // Forward drag: each item from fromPosition+1 to nowPosition slides back one
                    // cell and swaps with its predecessor, so the dragged entry moves along; from
                    // 2 to 5 swaps (3,2), (4,3), (5,4) and leaves it at 5.
                    if (fromPosition < nowPosition
                        && Math.abs(fromPosition + 1 - firstPosition) < getChildCount()) {

                        DragGridAdapter adapter = (DragGridAdapter)getAdapter();
                        for (int i = fromPosition + 1; i <= nowPosition; i++) {
                            // Child indexes are adapter positions minus the first visible
                            // position.
                            ViewGroup move = (ViewGroup)getChildAt(Math.abs(i - firstPosition));
                            ViewGroup stay = (ViewGroup)getChildAt(Math.abs(i - 1 - firstPosition));

                            int startLeft = move.getLeft();
                            int startTop = move.getTop();
                            int endLeft = stay.getLeft();
                            int endTop = stay.getTop();

                            TranslateAnimation animation =
                                new TranslateAnimation(0, endLeft - startLeft, 0, endTop - startTop);
                            animation.setDuration(200);
                            animation.setRepeatCount(0);
                            move.startAnimation(animation);

                            animation.setAnimationListener(
                                new DragGridAnimationListener(this, move, i, nowPosition));

                            adapter.swapItems(i, i - 1);
                        }
                        // Later moves shift from this new position.
                        mHoverPosition = nowPosition;
                    }

                    else if (fromPosition > nowPosition
                        && Math.abs(fromPosition - 1 - firstPosition) >= 0) {

                        // Backward drag mirrors the forward case: items from fromPosition-1 down
                        // to nowPosition slide forward one cell and swap with their successor,
                        // e.g. from 5 to 2 swaps (4,5), (3,4), (2,3).
                        DragGridAdapter adapter = (DragGridAdapter)getAdapter();
                        for (int i = fromPosition - 1; i >= nowPosition; i--) {
                            ViewGroup move = (ViewGroup)getChildAt(Math.abs(i - firstPosition));
                            ViewGroup stay = (ViewGroup)getChildAt(Math.abs(i + 1 - firstPosition));

                            int startLeft = move.getLeft();
                            int startTop = move.getTop();
                            int endLeft = stay.getLeft();
                            int endTop = stay.getTop();

                            TranslateAnimation animation =
                                new TranslateAnimation(0, endLeft - startLeft, 0, endTop - startTop);
                            animation.setDuration(200);
                            animation.setRepeatCount(0);
                            move.startAnimation(animation);

                            animation.setAnimationListener(
                                new DragGridRestoreAnimationListener(this, move, i, nowPosition));

                            adapter.swapItems(i, i + 1);
                        }
                        mHoverPosition = nowPosition;
                    }
                }

                // Updated only when the finger is over an item, so gaps between cells keep the
                // last value.
                int touchPosition = pointToPosition(x, y);
                if (touchPosition != AdapterView.INVALID_POSITION) {
                    mDragPosition = touchPosition;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                x = (int)ev.getX();
                y = (int)ev.getY();
                // Ending the touch removes the floating window and clears the adapter's hidden
                // position by passing INVALID_POSITION.
                removeDragImage();
                mHoverPosition = AdapterView.INVALID_POSITION;
                ((DragGridAdapter)getAdapter()).setHiddenPosition(mHoverPosition);
                int dragPosition = pointToPosition(x, y);
                if(dragPosition != AdapterView.INVALID_POSITION) {
                    mDragPosition = dragPosition;
                }

                // A release above the first visible child clamps to 0; a release below the last
                // child, or right of it within its row, clamps to the last adapter position. At
                // least one visible child is needed.
                if (y < getChildAt(0).getTop()) {
                    mDragPosition = 0;
                } else if (y > getChildAt(getChildCount() - 1).getBottom() ||
                    (y > getChildAt(getChildCount() - 1).getTop() && x > getChildAt(getChildCount() - 1).getRight())) {
                    mDragPosition = getAdapter().getCount() - 1;
                }

                // The next touch is not a drag until the mode is set to 2 again.
                if (mDragMode == 2) {
                    mDragMode = 1;
                }

                break;
        }

        // Touches during a drag are always consumed.
        return true;
    }
}
