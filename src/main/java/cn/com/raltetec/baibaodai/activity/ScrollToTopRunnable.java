/*
 * Runnable posted by HappyHomeHandler after new home content is set. When it runs, it scrolls the
 * given scroll view fully to its top.
 */
package cn.com.raltetec.baibaodai.activity;

import android.widget.ScrollView;

final class ScrollToTopRunnable implements Runnable {

    final HappyHomeHandler owner;

    private final ScrollView scrollView;

    ScrollToTopRunnable(HappyHomeHandler handler, ScrollView scrollView) {
        this.owner = handler;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
