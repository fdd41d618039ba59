/*
 * Receives the user-info response on a worker thread, logs it, and posts parsing or error handling
 * to the UI thread with runOnUiThread.
 */
package cn.com.raltetec.baibaodai.activity;

import android.util.Log;

import com.weibo.net.AsyncWeiboRunner.RequestListener;
import com.weibo.net.WeiboException;

import java.io.IOException;

final class UserInfoRequestListener implements RequestListener {

    UserInfoRequestListener(SinaWeiboShareActivity activity) {
        this.activity = activity;
    }

    public final void onComplete(String json) {
        Log.i("show", json);
        activity.runOnUiThread(new UserInfoParseRunnable(this, json));
    }

    public final void onError(WeiboException e) {
        activity.runOnUiThread(new UserInfoErrorRunnable(this, e));
    }

    /**
     * I/O errors are ignored, so nothing happens on one.
     */
    public final void onIOException(IOException e) {
    }

    final SinaWeiboShareActivity activity;
}
