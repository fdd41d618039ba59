package cn.com.raltetec.baibaodai.activity;

import android.view.View;

import cn.com.raltetec.baibaodai.ui.component.TipPopup;

/**
 * Closes the tip popup when it is clicked.
 */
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
        // 延时一下再取消
        new Thread(new CalendarViewPagerDismissRunnable(this, dialog)).start();
    }
}
