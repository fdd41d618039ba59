package cn.com.raltetec.baibaodai.activity;

import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Fetches one followers page, starting at the given cursor, off the UI thread. Network failures
 * are only logged, and Weibo errors are shown on the UI thread.
 */
final class WeiboFollowersThread extends Thread {

    WeiboFollowersThread(ShareHandler sharehandler, int cursor) {
        handler = sharehandler;
        this.cursor = cursor;
    }

    public final void run() {
        try {
            SinaWeiboShareActivity.loadFriends(handler.activity, Weibo.getInstance(), cursor);
            return;
        }
        catch (MalformedURLException malformedurlexception) {
            malformedurlexception.printStackTrace();
            return;
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
            return;
        }
        catch (WeiboException weiboexception) {
            handler.activity.runOnUiThread(new ShowFollowersErrorRunnable(this, weiboexception));
        }
    }

    final ShareHandler handler;
    private final int cursor;
}
