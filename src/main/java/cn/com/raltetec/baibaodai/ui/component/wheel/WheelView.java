/*
 * Draws three rows of adapter text and turns them with vertical drags. prepare must run before the
 * view is measured or drawn, because it sets paint and itemHeight. setAdapter must come before
 * configure, since onMeasure, onDraw and setCurrentItem all read the adapter. A drag adds up in
 * dragOffset, which shifts the drawn rows. Each full row height of offset is traded for one step
 * of currentItem, and lifting the finger drops the remainder.
 */
package cn.com.raltetec.baibaodai.ui.component.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical wheel: the current item in the middle with its neighbours above and below. Dragging
 * down by one row height turns to the item before, up to the item after; the wheel goes round
 * from the last item to the first.
 */
public class WheelView extends View {

	/**
	 * Rows above, at and below the current item; it also sets the measured height.
	 */
	private static final int VISIBLE_ITEMS = 3;

	private AbstractWheelAdapter adapter;
	private int currentItem;
	private Paint paint;
	private int itemHeight;
	private float lastY;
	private float dragOffset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets up the text paint and the row height for this screen's density. */
	public void prepare() {
		float density = getResources().getDisplayMetrics().density;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		itemHeight = (int) (40 * density);
	}

	public void setAdapter(AbstractWheelAdapter adapter) {
		this.adapter = adapter;
	}

	/** Starts the wheel at the adapter's first item and sizes the view to its items. */
	public void configure() {
		currentItem = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		// Wraps any int, negatives included, into 0..count-1. With 5 items, -1 gives (-1 % 5 + 5)
		// % 5 = 4, and 7 gives 2.
		currentItem = (index % count + count) % count;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		for (int i = 0; i < adapter.getItemsCount(); i++) {
			width = Math.max(width, (int) paint.measureText(adapter.getItemText(i).toString()));
		}
		// The width is the widest text plus one row height of padding, and the height fits three
		// rows. At density 2, rows are 80 px, so the height is 240 px.
		setMeasuredDimension(resolveSize(width + itemHeight, widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// ascent is negative, so subtracting half of ascent plus descent moves the baseline down.
		// That puts the middle of the glyphs on the view's middle, shifted by the drag.
		float centerY = getHeight() / 2 + dragOffset - (paint.ascent() + paint.descent()) / 2;
		for (int row = -1; row <= 1; row++) {
			int count = adapter.getItemsCount();
			int index = ((currentItem + row) % count + count) % count;
			paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2, centerY + row * itemHeight, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			// With 80 px rows, dragging down 100 px steps back one item and leaves 20 px of
			// offset.
			while (dragOffset >= itemHeight) {
				dragOffset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			while (dragOffset <= -itemHeight) {
				dragOffset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			break;
		// UP, CANCEL and any other action drop the partial offset, so the middle row snaps back to
		// the center.
		default:
			dragOffset = 0;
			break;
		}
		invalidate();
		return true;
	}
}
