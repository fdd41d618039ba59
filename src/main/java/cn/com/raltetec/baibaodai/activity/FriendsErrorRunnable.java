package cn.com.raltetec.baibaodai.activity;

import android.widget.Toast;

import com.weibo.net.WeiboException;

final class FriendsErrorRunnable implements Runnable {

    FriendsErrorRunnable(FriendsRequestListener listener, WeiboException error) {
        this.listener = listener;
        this.error = error;
    }

    /**
     * Reports the failure like the other error runnables: handleError first, then a short toast
     * with the message.
     */
    public final void run() {
        SinaWeiboShareActivity.handleError(listener.activity, error);
        Toast.makeText(listener.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    final FriendsRequestListener listener;
    private final WeiboException error;
}
