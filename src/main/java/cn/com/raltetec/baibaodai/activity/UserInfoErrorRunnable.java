package cn.com.raltetec.baibaodai.activity;

import android.widget.Toast;

import com.weibo.net.WeiboException;

final class UserInfoErrorRunnable implements Runnable {

    UserInfoErrorRunnable(UserInfoRequestListener listener, WeiboException error) {
        this.listener = listener;
        this.error = error;
    }

    /**
     * Follows the other error runnables: handleError gets the error, then its message is shown in a
     * short toast.
     */
    public final void run() {
        SinaWeiboShareActivity.handleError(listener.activity, error);
        Toast.makeText(listener.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    final UserInfoRequestListener listener;
    private final WeiboException error;
}
