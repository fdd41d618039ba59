package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery
{

	public MyGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// The selected child must be a MyImageView. Two-finger events always go to it. Single
		// touches go to it during an image gesture or while the image is oversized; otherwise, or
		// with no selected child, the gallery handles them.
		MyImageView imageView = (MyImageView)this.getSelectedView();
		if (imageView == null)
		{
			return super.onTouchEvent(event);
		}
		else if (event.getPointerCount() == 2)
		{
			return imageView.dispatchTouchEvent(event);
		}
		else if(imageView.getTouchMode() != MyImageView.TOUCH_MODE_NONE
				|| imageView.isOversized())
		{
			return imageView.dispatchTouchEvent(event);
		}
		else
		{
			return super.onTouchEvent(event);
		}
	}
}
