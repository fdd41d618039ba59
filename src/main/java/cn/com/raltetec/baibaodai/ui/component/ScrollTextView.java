/*
 * Surface view that draws scrolling text onto a transparent surface placed above other views. The
 * text runs horizontally as one stroked line, or vertically with one character per row. Attributes
 * from R.styleable.scroll set the text, colours, sizes, speed, direction, touch pausing and
 * resetOffset. surfaceCreated starts a single-thread scheduler that runs ScrollTextRunnable with
 * this view. Fields such as paused, speed, startX, startY, totalLength and scrollOffset are
 * package-visible and open to that task, and drawText is synchronized. surfaceDestroyed pauses the
 * text and shuts the scheduler down.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.ScreenUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScrollTextView extends SurfaceView implements SurfaceHolder.Callback
{
	private final String tag = "ScrollTextView"; 
	private SurfaceHolder surfaceHolder;
	private Paint textPaint = null;
	boolean paused = false;
	private boolean pauseOnTouch = false;
	boolean horizontal = true;
	int speed = 1;
	private String text = "";
	private float textSize = 15, textWidth, textHeight;
	private int textColor = Color.BLACK;
	private Paint strokePaint = null;
	private float strokeWidth = 0;
	private int strokeColor = Color.WHITE;
	private int resetOffset = Integer.MAX_VALUE;
	int viewWidth = 0, viewHeight = 0;
	float startX = 0, startY = 0, totalLength = 0;
	int scrollOffset = 0;
	private ScheduledExecutorService scheduler;
	
	public ScrollTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		textPaint = new Paint();
		
		TypedArray typedArrayStyleable = getContext().obtainStyledAttributes(attrs, R.styleable.scroll);

		// 按 R.styleable.scroll 中的属性下标读取
		pauseOnTouch = typedArrayStyleable.getBoolean(R.styleable.scroll_clickEnable, pauseOnTouch);
		horizontal = typedArrayStyleable.getBoolean(R.styleable.scroll_isHorizontal, horizontal);
		speed = typedArrayStyleable.getInteger(R.styleable.scroll_speed, speed);
		if (typedArrayStyleable.hasValue(R.styleable.scroll_text)) {
			text = typedArrayStyleable.getString(R.styleable.scroll_text);
		}
		textColor = typedArrayStyleable.getColor(R.styleable.scroll_textColor, textColor);
		textSize = typedArrayStyleable.getDimension(R.styleable.scroll_textSize, textSize);
		strokeColor = typedArrayStyleable.getColor(R.styleable.scroll_textBgColor, strokeColor);
		strokeWidth = typedArrayStyleable.getDimension(R.styleable.scroll_textBgSize, strokeWidth);
		// Defaults to Integer.MAX_VALUE when the attribute is absent, and scrollOffset starts from
		// the same value.
		resetOffset = typedArrayStyleable.getInteger(R.styleable.scroll_times, resetOffset);
		scrollOffset = resetOffset;

		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		strokePaint = new Paint();
		strokePaint.setColor(strokeColor);
		strokePaint.setTextSize(strokeWidth);
		strokePaint.setFakeBoldText(true);
		// Places the surface above the window, and the translucent format lets cleared areas show
		// through.
		setZOrderOnTop(true);
		
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		setFocusable(true);
	}

	private static int measureTextHeight(float textSize) 
    {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		
		// Line height runs from ascent to descent, rounded up, for a plain Paint of the given
		// size.
		return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
	}
	
	public final synchronized void drawText(float x, float y)
	{
		Canvas canvas = surfaceHolder.lockCanvas();
		// Each frame clears the whole surface to transparent before drawing.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		
		if(!horizontal)
			for(int i = 0; i < text.length(); i++)
			{
				// Vertical mode draws one character per row, with row i's baseline i+1 line
				// heights below y.
				canvas.drawText(text.charAt(i) + "", x, y + measureTextHeight(textSize) * (i + 1), textPaint);
			}
		else
		{
			// The stroke paint draws first so the text paint lands on top of it; its size comes
			// from the textBgSize attribute.
			canvas.drawText(text, x, y, strokePaint);
			canvas.drawText(text, x, y, textPaint);
		}
		surfaceHolder.unlockCanvasAndPost(canvas);
	}
	
	public final void setText(String value)
	{
		text = value;
		
		// Computes the same layout values as onMeasure. Before the first measure, viewWidth and
		// viewHeight are still 0.
		if(horizontal)
		{
			textWidth = textPaint.measureText(text);
			// The travel length is the view plus the text, e.g. 300 + 120 = 420 for a 120 px
			// string in a 300 px view.
			totalLength = viewWidth + textWidth;
			
			float height = ScreenUtil.scale(measureTextHeight(textSize));
			startY = height + (viewHeight - height) / 2;
		}
		else
		{
			textHeight = measureTextHeight(textSize) * text.length();
			totalLength = viewHeight + textHeight;
			// Centers a column one textSize wide; e.g. width 100 and size 20 with no padding give
			// x = 40.
			startX = (viewWidth - textSize) / 2 + getPaddingLeft() - getPaddingRight();
		}
	}

	/**
	 * Called by ScrollTextRunnable once the set number of passes is used up: stops the scrolling
	 * until a touch resumes it.
	 */
	final void finish()
	{
		paused = true;
	}

	@Override
	protected void onMeasure(int w, int h)
	{
		super.onMeasure(w, h);
		viewWidth = MeasureSpec.getSize(w);
		viewHeight = MeasureSpec.getSize(h);
		
		if(horizontal)
		{
			textWidth = textPaint.measureText(text);
			totalLength = viewWidth + textWidth;
			
			float height = ScreenUtil.scale(measureTextHeight(textSize));
			// Centers the line vertically: a scaled height of 20 in a 40 px view puts the baseline
			// at 20 + 10 = 30.
			startY = height + (viewHeight - height) / 2;
		}
		else
		{
			textHeight = measureTextHeight(textSize) * text.length();
			totalLength = viewHeight + textHeight;
			startX = (viewWidth - textSize) / 2 + getPaddingLeft() - getPaddingRight();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(pauseOnTouch)
		{
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// Each press toggles paused. Resuming after scrollOffset has reached 0 restores it
				// to resetOffset.
				paused = !paused;
				if(!paused && scrollOffset == 0)
					scrollOffset = resetOffset;
				break;
			}
		}
		// Returns true even when touch pausing is off, so this view consumes every touch.
		return true;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		// A new scheduler is made each time the surface is created, because surfaceDestroyed shuts
		// the previous one down.
		paused = false;
		
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// The first run comes after 1 s, then one run every 10 ms on the scheduler's own thread,
		// not the UI thread.
		scheduler.scheduleAtFixedRate(new ScrollTextRunnable(this), 1000, 10, TimeUnit.MILLISECONDS);
		
		Log.d(tag, tag + " is created");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		paused = true;
		// shutdown stops further runs, but a run already in progress may still finish.
		scheduler.shutdown();
		Log.d(tag, tag + " is destroyed");
	}
}
