/*
 * Starts a day search in the first of three modes when clicked, through the activity's static
 * searchDays.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class SelectDayModeOneListener implements android.view.View.OnClickListener {

    SelectDayModeOneListener(SelectDayActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes mode 1 to SelectDayActivity.searchDays. The sibling listeners pass 2 and 3.
     */
    public final void onClick(View view) {
        SelectDayActivity.searchDays(activity, 1);
    }

    private final SelectDayActivity activity;
}
