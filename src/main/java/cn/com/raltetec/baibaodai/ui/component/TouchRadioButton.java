/*
 * Radio button whose touch handling only shows the pressed state on ACTION_DOWN. It returns false
 * without calling super, leaving the event to the parent.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

public class TouchRadioButton extends RadioButton
{
	private boolean restrictPress = true;
	private boolean allowPress = true;
	
	public TouchRadioButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public TouchRadioButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Both flags start true and nothing here changes them, so either branch does the same
		// thing. The tag must be an Integer, and a tag of 0 never shows pressed.
		if(restrictPress)
		{
			if(allowPress)
			{
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					if(((Integer)getTag()).intValue() != 0)
						setPressed(true);
					break;
				}
			}
		}
		else
		{
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				if(((Integer)getTag()).intValue() != 0)
					setPressed(true);
				break;
			}
		}
		return false;
	}
}
