/*
 * Starts the share screen's background loading. Message 0 shows the saved screen name or fetches
 * it, then queues message 1, which fetches friends from the cursor in arg1.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class ShareHandler extends Handler {

    ShareHandler(SinaWeiboShareActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        Message next;
        if (message.what == 0) {
            String screenName = SharedPrefs.getWeiboScreenName(activity);
            // An empty saved name counts as absent and triggers a fetch.
            if (screenName != null && screenName.length() > 0)
                 SinaWeiboShareActivity.showScreenName(activity, screenName);
            else
                 (new WeiboLoadThread(this)).start();
            next = new Message();
            next.what = 1;
            next.arg1 = 0;
            // The first friends page starts at cursor 0, half a second later.
            activity.loadHandler.sendMessageDelayed(next, 500L);
        }
        if (message.what == 1) {
            (new WeiboFollowersThread(this, message.arg1)).start();
        }
    }

    final SinaWeiboShareActivity activity;
}
