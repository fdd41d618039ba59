/*
 * A ListView that hands touches landing on its first visible child straight to that child,
 * bypassing list handling, and also forwards every ACTION_UP to it so the child sees each gesture
 * end.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class HasHeaderListView extends ListView {

	private boolean headerTouchEnabled;

	public HasHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.headerTouchEnabled = true;
	}

	public HasHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.headerTouchEnabled = true;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		View v = null;
		try {
			if (this.headerTouchEnabled == false) {// 所有的事件都给ListView
				return super.dispatchTouchEvent(event);
			}
			if(this.getChildCount() <= 0){
				return super.dispatchTouchEvent(event);
			}
			v = this.getChildAt(0);
			try{
				// The hit test checks only the child's left and bottom; ACTION_UP always goes to
				// the list first.
				if (event.getX() >= v.getLeft()
						&& event.getY() <= v.getBottom()
						&& event.getAction() != MotionEvent.ACTION_UP) {  //点在第一个list. header上
					return dispatchToHeader(v, event);
				} else {
					boolean r = super.dispatchTouchEvent(event);
					if(event.getAction() == MotionEvent.ACTION_UP){
						dispatchToHeader(v, event);  //把UP传给header
					}
					return r;
				}
			}catch(Exception e) {
			}
		} catch (Exception e) {
		}
		// Reached only after an exception; the child still gets ACTION_UP, and false is returned.
		if(v != null){
			if(event.getAction() == MotionEvent.ACTION_UP){
				dispatchToHeader(v, event);  //把UP传给header
			}
		}
		return false;
	}

	// The header gets the event in its own coordinates, as ListView hands events to its children.
	private static boolean dispatchToHeader(View v, MotionEvent event) {
		event.offsetLocation(-v.getLeft(), -v.getTop());
		boolean handled = v.dispatchTouchEvent(event);
		event.offsetLocation(v.getLeft(), v.getTop());
		return handled;
	}

}
