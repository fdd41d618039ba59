/*
 * Created and posted by the tip popup's click listener. The listener reference is kept, but run
 * only calls dismiss on the popup.
 */
package cn.com.raltetec.baibaodai.activity;

import cn.com.raltetec.baibaodai.ui.component.TipPopup;

/**
 * Dismisses the tip popup; posted with a delay of 100 ms.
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
        dialog.dismiss();
    }
}
