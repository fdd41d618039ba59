package cn.com.raltetec.baibaodai.activity;

import org.json.JSONObject;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class UserInfoParseRunnable implements Runnable {

    UserInfoParseRunnable(UserInfoRequestListener userinforequestlistener, String s) {
        listener = userinforequestlistener;
        json = s;
    }

    /**
     * Needs both screen_name and domain. If either is missing, or the JSON is invalid, nothing is
     * shown or stored. The stored URL is the domain appended to a fixed prefix.
     */
    public final void run() {
        try {
        	JSONObject object = new JSONObject(json);
            String s = object.getString("screen_name");
            String s1 = (new StringBuilder("http://weibo.com/")).append(object.getString("domain")).toString();
            SinaWeiboShareActivity.showScreenName(listener.activity, s);
            SharedPrefs.setWeiboScreenName(listener.activity, s);
            SharedPrefs.setWeiboUrl(listener.activity, s1);
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    final UserInfoRequestListener listener;
    private final String json;
}
