package cn.com.raltetec.baibaodai.activity;

import android.widget.ScrollView;

/**
 * Scrolls the view to its top. It is run through post so pending layout happens first.
 */
final class ScrollToTopRunnable implements Runnable {

    final HappyHomeHandler owner;

    private final ScrollView ss;

    ScrollToTopRunnable(HappyHomeHandler hhh, ScrollView ss) {
        this.owner = hhh;
        this.ss = ss;
    }

    @Override
    public final void run() {
        ss.fullScroll(ScrollView.FOCUS_UP);
    }
}
