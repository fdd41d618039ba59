package cn.com.raltetec.baibaodai.activity;

import android.widget.Toast;

import com.weibo.net.WeiboException;

final class ShowWeiboErrorRunnable implements Runnable {

    ShowWeiboErrorRunnable(WeiboLoadThread thread, WeiboException error) {
        this.thread = thread;
        this.error = error;
    }

    /**
     * Runs on the UI thread, which the toast needs. The error goes to handleError before its
     * message is toasted.
     */
    public final void run() {
        SinaWeiboShareActivity.handleError(thread.handler.activity, error);
        Toast.makeText(thread.handler.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    final WeiboLoadThread thread;
    private final WeiboException error;
}
