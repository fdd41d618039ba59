/*
 * Sends the share on message 0 by starting a WeiboSendThread, which keeps the network call off the
 * UI thread; other messages do nothing.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

final class ShareSendHandler extends Handler {

    ShareSendHandler(SinaWeiboShareActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0)
            (new WeiboSendThread(this)).start();
    }

    final SinaWeiboShareActivity activity;
}
