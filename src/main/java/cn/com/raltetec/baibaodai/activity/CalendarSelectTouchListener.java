/*
 * Routes every touch on the view it is attached to into the activity's gesture detector and passes
 * back the detector's answer on whether it consumed the event.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.MotionEvent;
import android.view.View;

final class CalendarSelectTouchListener implements View.OnTouchListener
{
    final CalendarSelectActivity activity;
    
    CalendarSelectTouchListener(final CalendarSelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event)
    {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
