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

    public final void onComplete(String s) {
        Log.i("show", s);
        activity.runOnUiThread(new UserInfoParseRunnable(this, s));
    }

    public final void onError(WeiboException weiboexception) {
        activity.runOnUiThread(new UserInfoErrorRunnable(this, weiboexception));
    }

    public final void onIOException(IOException ioexception) {
    }

    final SinaWeiboShareActivity activity;
}
