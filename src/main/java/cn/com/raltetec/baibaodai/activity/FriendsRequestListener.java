/*
 * Receives the friends request result off the UI thread and hands the JSON, or the error, to a
 * runnable posted with runOnUiThread, since both touch views.
 */
package cn.com.raltetec.baibaodai.activity;

import android.util.Log;

import com.weibo.net.AsyncWeiboRunner.RequestListener;
import com.weibo.net.WeiboException;

import java.io.IOException;

final class FriendsRequestListener implements RequestListener {

    FriendsRequestListener(SinaWeiboShareActivity shareActivity) {
        activity = shareActivity;
    }

    public final void onComplete(String s) {
        Log.i("friendships", s);
        activity.runOnUiThread(new FriendsParseRunnable(this, s));
        Log.i("friendships", "end");
    }

    public final void onError(WeiboException e) {
        activity.runOnUiThread(new FriendsErrorRunnable(this, e));
    }

    /**
     * I/O failures are dropped here, so no next page is scheduled.
     */
    public final void onIOException(IOException e) {
    }

    final SinaWeiboShareActivity activity;
}
