/*
 * Drag and pinch-zoom image view that moves and resizes itself by setting its own frame.
 * onTouchEvent moves touchMode between NONE, DRAG and ZOOM. MyGallery reads that mode and
 * isOversized to decide whether touches go to the image or to the gallery. onLayout records the
 * size the parent gave, so the frame changed by dragging and zoom steps can be compared with it.
 * The zoom handler and the zoom thread each receive this view.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MyImageView extends ImageView
{
	static final int TOUCH_MODE_NONE = 0x00;
	static final int TOUCH_MODE_DRAG = 0x01;
	static final int TOUCH_MODE_ZOOM = 0x02;
	
	int touchMode = TOUCH_MODE_NONE;
	private int lastRawX, lastRawY;// 上次短按事件的坐标
	private int touchOffsetX, touchOffsetY;// 触点坐标在View内部的位置
    private float spacing;// 缩放距离等于距离2个触点的距离
    private float lastSpacing;// 上次短按事件时的距离
    float scaleStep = 0.04f;
	int layoutWidth, layoutHeight;
    Handler handler;
	
    public final boolean isOversized()
    {
    	// Compares the current frame, which drag and zoom change through setFrame, with the size
    	// from the last layout pass; e.g. one zoom-in step on a 500-wide image gives 540, which is
    	// more than 500.
    	if(getWidth() > layoutWidth || getHeight() > layoutHeight)
    		return true;
    	else
    		return false;
    }
    
	public final int getTouchMode()
	{
		return touchMode;
	}
	
	public MyImageView(Context context)
	{
		super(context);
		
		handler = new MyImageZoomHandler(this);
	}

	public MyImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		handler = new MyImageZoomHandler(this);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		handler = new MyImageZoomHandler(this);
	}

	/**
	 * Distance in pixels between the first two pointers; 0 when fewer than two are down.
	 */
	private static float spacing(MotionEvent event)
	{
		float result = 0;
		
		if (event.getPointerCount() < 2)
		{}
		else
		{
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			
			result = FloatMath.sqrt(x * x + y * y);
		}
		
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			touchMode = TOUCH_MODE_DRAG;
			
			lastRawX = (int)event.getRawX();
			lastRawY = (int)event.getRawY();
			// Offset of the finger from the view's left and top edges, kept so a drag preserves
			// the point where the finger grabbed the image.
			touchOffsetX = lastRawX - getLeft();
			touchOffsetY = lastRawY - getTop();
			
			if(event.getPointerCount() == 2)
			{
				lastSpacing = spacing(event);
			}
			
			break;
			
		case MotionEvent.ACTION_POINTER_DOWN:
			// Pinches with the fingers 10 px apart or less are ignored and leave the mode
			// unchanged.
			if (spacing(event) > 10.0f)
				{
					touchMode = TOUCH_MODE_ZOOM;
					lastSpacing = spacing(event);
				}
			
			break;
			
		case MotionEvent.ACTION_POINTER_UP:
			// If a pinch left the image narrower than its layout, releasing one finger starts the
			// zoom thread and keeps zoom mode. Otherwise the touch mode resets.
			if (touchMode == TOUCH_MODE_ZOOM && getWidth() < layoutWidth)
			{
				MyImageZoomThread imageThread = new MyImageZoomThread(this);
				imageThread.start();
			}
			else
				touchMode = TOUCH_MODE_NONE;
			
			break;
			
		case MotionEvent.ACTION_UP:
			touchMode = TOUCH_MODE_NONE;
			break;
			
		case MotionEvent.ACTION_MOVE:
			if(touchMode == TOUCH_MODE_DRAG)
			{				
				// The frame is placed from the previous raw position before that position is
				// updated, so the image trails the finger by one move event; e.g. last X 200 with
				// grab offset 50 puts the left edge at 150.
				setFrame(lastRawX - touchOffsetX,
						lastRawY - touchOffsetY,
						lastRawX + getWidth() - touchOffsetX,
						lastRawY - touchOffsetY + getHeight());
				
				lastRawX = (int)event.getRawX();
				lastRawY = (int)event.getRawY();
			}
			else if (touchMode == TOUCH_MODE_ZOOM && spacing(event) > 10.0f)
			{
				spacing = spacing(event);
				float difference = spacing - lastSpacing;
				
				// Takes at most one zoom step per move, and only when the spacing changed by more
				// than 5 px. lastSpacing is kept otherwise, so a slow pinch adds up until it
				// crosses the threshold.
				if(difference != 0 && Math.abs(difference) > 5)
				{				
					if(difference > 0)
						zoom(3);
					else
						zoom(4);
					
					lastSpacing = spacing;
				}
			}
			
			break;
		}
		
		// Returns true for every action so this view keeps receiving the rest of the gesture.
		return true;
	}
	
	// 3 放大，4 缩小
	final void zoom(int mode)
	{
		// Grows or shrinks each edge by 4% of the current size, so the width changes by about 8%
		// per step: 500 becomes 540 on zoom in and 460 on zoom out. Any other mode does nothing.
		if (mode == 3)
		{
			setFrame(getLeft() - (int)(getWidth() * 0.04f),
					getTop() - (int)(getHeight() * 0.04f),
					getRight() + (int)(getWidth() * 0.04f),
					getBottom() + (int)(getHeight() * 0.04f));
		}
		else if (mode == 4)
		{
			setFrame(getLeft() + (int)(getWidth() * 0.04f),
					getTop() + (int)(getHeight() * 0.04f),
					getRight() - (int)(getWidth() * 0.04f),
					getBottom() - (int)(getHeight() * 0.04f));
		}
	}

	/**
	 * Open to MyImageZoomHandler, which moves the frame on each zoom message.
	 */
	@Override
	protected boolean setFrame(int left, int top, int right, int bottom)
	{
		return super.setFrame(left, top, right, bottom);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// Size given by the parent in the last layout pass. Direct setFrame calls from drag and
		// zoom do not run onLayout, so these values stay fixed between layouts.
		layoutWidth = right - left;
		layoutHeight = bottom - top;
	}
}
