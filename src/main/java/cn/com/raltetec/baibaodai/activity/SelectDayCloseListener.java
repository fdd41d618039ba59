/*
 * Finishes SelectDayActivity when clicked, closing the day-selection screen.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class SelectDayCloseListener implements android.view.View.OnClickListener {

    SelectDayCloseListener(SelectDayActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    private final SelectDayActivity activity;
}
