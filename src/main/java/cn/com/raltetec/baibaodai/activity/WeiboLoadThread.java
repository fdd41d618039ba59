package cn.com.raltetec.baibaodai.activity;

import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

import java.io.IOException;
import java.net.MalformedURLException;

final class WeiboLoadThread extends Thread {

     WeiboLoadThread(ShareHandler sharehandler) {
        handler = sharehandler;
    }

    /**
     * Loads the account off the UI thread. Network errors are only logged, while Weibo errors are
     * shown through the UI thread.
     */
    public final void run() {
        try {
            SinaWeiboShareActivity.loadUserInfo(handler.activity, Weibo.getInstance());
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
            handler.activity.runOnUiThread(new ShowWeiboErrorRunnable(this, weiboexception));
        }
    }

    final ShareHandler handler;
}
