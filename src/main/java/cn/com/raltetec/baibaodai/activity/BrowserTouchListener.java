/*
 * Moves focus to the activity's web view on each touch this listener receives.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.MotionEvent;
import android.view.View;

final class BrowserTouchListener implements android.view.View.OnTouchListener {

    BrowserTouchListener(BrowserActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        activity.webView.requestFocus();
        // Returning false leaves the event unconsumed, so the view still handles the touch.
        return false;
    }

    private final BrowserActivity activity;
}
