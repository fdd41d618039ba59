/*
 * Reads screen_name and domain from the user-info JSON on the UI thread. It then shows the name
 * and saves it along with a profile address built from the domain.
 */
package cn.com.raltetec.baibaodai.activity;

import org.json.JSONObject;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class UserInfoParseRunnable implements Runnable {

    UserInfoParseRunnable(UserInfoRequestListener listener, String response) {
        this.listener = listener;
        json = response;
    }

    public final void run() {
        try {
        	JSONObject object = new JSONObject(json);
            String screenName = object.getString("screen_name");
            // The profile address is the fixed prefix followed by the domain value.
            String url = "http://weibo.com/" + object.getString("domain");
            SinaWeiboShareActivity.showScreenName(listener.activity, screenName);
            SharedPrefs.setWeiboScreenName(listener.activity, screenName);
            SharedPrefs.setWeiboUrl(listener.activity, url);
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    final UserInfoRequestListener listener;
    private final String json;
}
