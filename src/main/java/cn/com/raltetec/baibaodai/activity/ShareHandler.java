package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class ShareHandler extends Handler {

    ShareHandler(SinaWeiboShareActivity sinaweiboshareactivity) {
        activity =  sinaweiboshareactivity;
    }

    /**
     * Message 0 shows the stored screen name, or fetches it when empty. It then schedules the
     * first followers page with cursor 0 after 500 ms. Message 1 fetches followers from cursor
     * arg1.
     */
    public final void handleMessage(Message message) {
        Message message1;
        if (message.what == 0) {
            String s = SharedPrefs.getWeiboScreenName(activity);
            if (s != null && s.length() > 0)
                 SinaWeiboShareActivity.showScreenName(activity, s);
            else
                 (new WeiboLoadThread(this)).start();
            message1 = new Message();
            message1.what = 1;
            message1.arg1 = 0;
            activity.loadHandler.sendMessageDelayed(message1, 500L);
        }
        if (message.what == 1) {
            int i = message.arg1;
            (new WeiboFollowersThread(this, i)).start();
        }
    }

    final SinaWeiboShareActivity activity;
}
