/*
 * Turns horizontal flings on the date picker into month changes. A swipe that travels left by more
 * than 70 pixels goes to the next month, and one that travels right by more than 70 goes to the
 * previous month. Both redraw through showDate using the activity's shared calendar. Every other
 * gesture callback is ignored and reports the event as not consumed.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Calendar;

public final class CalendarSelectGestureListener implements GestureDetector.OnGestureListener
{
    final CalendarSelectActivity activity;
    
    public CalendarSelectGestureListener(final CalendarSelectActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final boolean onDown(final MotionEvent evt)
    {
        return false;
    }

    @Override
    public final boolean onFling(final MotionEvent evt1, final MotionEvent evt2, final float arg2, final float arg3)
    {
        System.out.println("onFling...");
        boolean result = false;
        // The distance is start x minus end x. For example, 300 to 200 gives 100, which is above
        // 70 and counts as right to left.
        if (evt1.getX() - evt2.getX() > 70.0F)
        {
            System.out.println("onFling:右==>左");
            synchronized (this)
            {
                activity.calendar.add(Calendar.MONTH, 1);
                activity.showDate(activity.calendar.get(Calendar.YEAR),
                        activity.calendar.get(Calendar.MONTH),
                        activity.calendar.get(Calendar.DATE));
            }
            result = true;
        }
        else if (evt1.getX() - evt2.getX() < -70.0F)
        {
            synchronized (this)
            {
                activity.calendar.add(Calendar.MONTH, -1);
                activity.showDate(activity.calendar.get(Calendar.YEAR),
                        activity.calendar.get(Calendar.MONTH),
                        activity.calendar.get(Calendar.DATE));
            }
            result = true;
        }
        // This is true only when a month change happened, so short flings are left to the view.
        return result;
    }

    @Override
    public final void onLongPress(final MotionEvent evt)
    {
        return;
    }

    @Override
    public final boolean onScroll(final MotionEvent arg0, final MotionEvent arg1, final float arg2, final float arg3)
    {
        return false;
    }

    @Override
    public final void onShowPress(final MotionEvent evt)
    {
        return;
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent evt)
    {
        return false;
    }
}
