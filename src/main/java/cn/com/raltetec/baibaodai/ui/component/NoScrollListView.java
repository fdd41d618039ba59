/*
 * List view that lays out at the full height of all its rows, for use inside a scrolling parent.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView
{
	public NoScrollListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NoScrollListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// This is the largest size a MeasureSpec can carry. AT_MOST lets the list size itself to
		// all its items.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  MeasureSpec.AT_MOST);
		
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
