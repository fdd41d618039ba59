package cn.com.raltetec.baibaodai.activity;

import android.view.MotionEvent;
import android.view.View;

final class BrowserTouchListener implements android.view.View.OnTouchListener {

    BrowserTouchListener(BrowserActivity browseractivity) {
        activity = browseractivity;
    }

    /**
     * Gives the web view focus on any touch. Returning false lets the view still handle the event.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        activity.webView.requestFocus();
        return false;
    }

    private final BrowserActivity activity;
}
