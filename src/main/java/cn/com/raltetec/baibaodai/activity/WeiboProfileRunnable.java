/*
 * Parses a Weibo profile JSON on the UI thread, stores the screen name and a profile link, and
 * shows both on the settings screen.
 */
package cn.com.raltetec.baibaodai.activity;

import org.json.JSONObject;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class WeiboProfileRunnable
  implements Runnable
{
  final WeiboRequestListener owner;
  private final String json;

  WeiboProfileRunnable(WeiboRequestListener listener, String json)
  {
    this.owner = listener;
    this.json = json;
  }

  public final void run()
  {
    // Any JSON error, such as a missing screen_name or domain key, is swallowed before anything is
    // saved or shown.
    try
    {
      JSONObject object = new JSONObject(this.json);
      String screenName = object.getString("screen_name");
      String profileUrl;
      // A non-empty domain gives weibo.com/<domain>; an empty one falls back to weibo.com/u/
      // followed by the stored user id.
      if (object.getString("domain").length() > 0)
      {
        profileUrl = "http://weibo.com/" + object.getString("domain");
      }
      else
      {
        profileUrl = "http://weibo.com/u/" + SharedPrefs.getUserId(this.owner.activity);
      }
      SharedPrefs.setScreenName(this.owner.activity, screenName);
      SharedPrefs.setProfileUrl(this.owner.activity, profileUrl);
      this.owner.activity.showUserInfo(screenName, profileUrl);
    }
    catch (Exception e)
    {
    }
  }
}
