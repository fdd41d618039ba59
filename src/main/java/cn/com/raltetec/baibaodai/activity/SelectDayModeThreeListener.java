/*
 * Starts a day search in mode 3 on click, the third of the sibling search buttons, through
 * SelectDayActivity.searchDays.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class SelectDayModeThreeListener implements android.view.View.OnClickListener {

    SelectDayModeThreeListener(SelectDayActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SelectDayActivity.searchDays(activity, 3);
    }

    private final SelectDayActivity activity;
}
