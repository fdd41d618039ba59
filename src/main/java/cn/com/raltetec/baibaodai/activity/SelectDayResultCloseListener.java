/*
 * Finishes SelectDayResultActivity on click, closing the screen that lists the result times.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class SelectDayResultCloseListener implements android.view.View.OnClickListener {

    SelectDayResultCloseListener(SelectDayResultActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    private final SelectDayResultActivity activity;
}
