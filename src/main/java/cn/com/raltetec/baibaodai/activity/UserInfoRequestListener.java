package cn.com.raltetec.baibaodai.activity;

import android.util.Log;

import com.weibo.net.AsyncWeiboRunner.RequestListener;
import com.weibo.net.WeiboException;

import java.io.IOException;

/**
 * Results and errors are moved onto the UI thread before they touch the activity. I/O exceptions
 * are ignored.
 */
final class UserInfoRequestListener implements RequestListener {

    UserInfoRequestListener(SinaWeiboShareActivity sinaweiboshareactivity) {
        activity = sinaweiboshareactivity;
    }

    public final void onComplete(String json) {
        Log.i("show", json);
        activity.runOnUiThread(new UserInfoParseRunnable(this, json));
    }

    public final void onError(WeiboException weiboexception) {
        activity.runOnUiThread(new UserInfoErrorRunnable(this, weiboexception));
    }

    public final void onIOException(IOException ioexception) {
    }

    final SinaWeiboShareActivity activity;
}
