/*
 * Runs SelectDayActivity.searchDays with mode 2 on click; it differs from its siblings only in
 * that number.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class SelectDayModeTwoListener implements android.view.View.OnClickListener {

    SelectDayModeTwoListener(SelectDayActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SelectDayActivity.searchDays(activity, 2);
    }

    private final SelectDayActivity activity;
}
