package cn.com.raltetec.baibaodai.activity;

import android.widget.Toast;

import com.weibo.net.WeiboException;

final class ShowFollowersErrorRunnable implements Runnable {

    ShowFollowersErrorRunnable(WeiboFollowersThread thread, WeiboException error) {
        this.thread = thread;
        this.error = error;
    }

    /**
     * Same handling as the screen-name error: handleError gets the error, then its message is shown
     * in a short toast.
     */
    public final void run() {
        SinaWeiboShareActivity.handleError(thread.handler.activity, error);
        Toast.makeText(thread.handler.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    final WeiboFollowersThread thread;
    private final WeiboException error;
}
