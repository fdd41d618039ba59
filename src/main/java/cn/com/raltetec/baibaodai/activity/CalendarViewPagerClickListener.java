/*
 * Closes a tip popup on click by posting a dismiss runnable on the clicked view, so the popup goes
 * away 100 ms later instead of inside the click callback itself.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.component.TipPopup;

final class CalendarViewPagerClickListener implements View.OnClickListener
{
    final CalendarViewPagerActivity activity;

    private final TipPopup dialog;

    CalendarViewPagerClickListener(final CalendarViewPagerActivity activity, final TipPopup dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v)
    {
        // 延时一下再取消, on the main thread that owns the popup
        v.postDelayed(new CalendarViewPagerDismissRunnable(this, dialog), 100);
    }
}
