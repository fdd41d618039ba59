/*
 * Posts the share text to Weibo off the UI thread. With a picture path it uploads the picture and
 * the text, and otherwise it sends the text only. Each outcome the user sees is a toast posted
 * with runOnUiThread, since a worker thread cannot show one.
 */
package cn.com.raltetec.baibaodai.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

import cn.com.raltetec.baibaodai.R;

import java.io.IOException;
import java.net.MalformedURLException;

final class WeiboSendThread extends Thread {

    WeiboSendThread(ShareSendHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        Weibo weibo = Weibo.getInstance();
        try {
            // A missing or empty access token ends the send before the input text is read.
            if (weibo.getAccessToken() == null || TextUtils.isEmpty(weibo.getAccessToken().getToken())) {
                handler.activity.runOnUiThread(() -> Toast.makeText(handler.activity, handler.activity.getString(R.string.please_login), Toast.LENGTH_SHORT).show());
                return;
            }
            // The text is copied into the activity's content field before sending, so content
            // holds the text of the latest attempt.
            handler.activity.content = handler.activity.contentInput.getText().toString();
            // A null or empty picPath, as TextUtils.isEmpty checks, picks the text-only update.
            if (!TextUtils.isEmpty(handler.activity.picPath)) {
                // The two trailing empty strings are passed as they stand, the same as in the
                // update call.
                SinaWeiboShareActivity.upload(handler.activity, weibo, Weibo.getAppKey(), handler.activity.picPath, handler.activity.content, "", "");
                return;
            } else {
                SinaWeiboShareActivity.update(handler.activity, weibo, Weibo.getAppKey(), handler.activity.content, "", "");
                return;
            }
        }
        catch (MalformedURLException e) {
            // Malformed URL and I/O failures only print a stack trace; the user sees no message.
            e.printStackTrace();
            return;
        }
        catch (IOException e) {
            e.printStackTrace();
            return;
        }
        catch (WeiboException e) {
            // A true result from handleError picks the fixed message. Otherwise the exception
            // message is formatted into the other one.
            if (SinaWeiboShareActivity.handleError(handler.activity, e))
                handler.activity.runOnUiThread(() -> Toast.makeText(handler.activity, "\u5FAE\u535A\u6388\u6743\u8FC7\u671F", Toast.LENGTH_SHORT).show());
            else
                handler.activity.runOnUiThread(() -> Toast.makeText(handler.activity, String.format("\u7F51\u7EDC\u9519\u8BEF\uFF0C\u8BF7\u91CD\u65B0\u53D1\u9001\uFF1A%s", new Object[] {
                    e.getMessage()
                }), Toast.LENGTH_SHORT).show());
        }
    }

    private final ShareSendHandler handler;
}
