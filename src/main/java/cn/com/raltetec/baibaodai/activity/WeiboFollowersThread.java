/*
 * Fetches one page of friends from the given cursor off the UI thread, passing loadFriends the
 * shared Weibo instance.
 */
package cn.com.raltetec.baibaodai.activity;

import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

import java.io.IOException;
import java.net.MalformedURLException;

final class WeiboFollowersThread extends Thread {

    WeiboFollowersThread(ShareHandler handler, int cursor) {
        this.handler = handler;
        this.cursor = cursor;
    }

    public final void run() {
        try {
            SinaWeiboShareActivity.loadFriends(handler.activity, Weibo.getInstance(), cursor);
            return;
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        catch (IOException e) {
            e.printStackTrace();
            return;
        }
        catch (WeiboException e) {
            // Only Weibo errors reach the user, posted to the UI thread. Malformed URLs and I/O
            // errors just print a stack trace.
            handler.activity.runOnUiThread(new ShowFollowersErrorRunnable(this, e));
        }
    }

    final ShareHandler handler;
    private final int cursor;
}
