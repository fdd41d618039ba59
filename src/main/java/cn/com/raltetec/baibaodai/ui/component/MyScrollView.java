/*
 * Scroll view that hands every touch to both itself and its first child, so the child sees events
 * even while the view scrolls.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView
{
	public MyScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public MyScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public static void init()
	{
		
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent)
	{
		// Calls the child's onTouchEvent directly and bypasses interception, so a first child must
		// exist.
		onTouchEvent(motionEvent);
		getChildAt(0).onTouchEvent(motionEvent);
		return true;
	}
	
   @Override
   public boolean onTouchEvent(MotionEvent motionEvent) 
   {
		return super.onTouchEvent(motionEvent);
   }
}
