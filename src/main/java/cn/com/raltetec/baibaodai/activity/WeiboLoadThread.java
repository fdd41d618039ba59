/*
 * Loads the current user's info on a background thread, calling loadUserInfo with the shared Weibo
 * instance.
 */
package cn.com.raltetec.baibaodai.activity;

import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

import java.io.IOException;
import java.net.MalformedURLException;

final class WeiboLoadThread extends Thread {

     WeiboLoadThread(ShareHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        try {
            SinaWeiboShareActivity.loadUserInfo(handler.activity, Weibo.getInstance());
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
            // A Weibo error is shown through ShowWeiboErrorRunnable on the UI thread. URL and I/O
            // failures end the thread after printing a stack trace.
            handler.activity.runOnUiThread(new ShowWeiboErrorRunnable(this, e));
        }
    }

    final ShareHandler handler;
}
