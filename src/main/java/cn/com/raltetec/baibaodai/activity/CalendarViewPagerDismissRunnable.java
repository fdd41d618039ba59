package cn.com.raltetec.baibaodai.activity;

import android.os.SystemClock;

import cn.com.raltetec.baibaodai.ui.component.TipPopup;

/**
 * Dismisses the tip popup after a delay.
 */
final class CalendarViewPagerDismissRunnable implements Runnable
{
    final CalendarViewPagerClickListener click;

    private final TipPopup dialog;

    CalendarViewPagerDismissRunnable(final CalendarViewPagerClickListener click, final TipPopup dialog)
    {
        this.click = click;
        this.dialog = dialog;
    }

    @Override
    public final void run()
    {
        // The popup stays up for 100 ms before it closes.
        SystemClock.sleep(100);
        dialog.dismiss();
    }
}
