package cn.com.raltetec.baibaodai.activity;

import org.json.JSONObject;

import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class WeiboProfileRunnable
  implements Runnable
{
  final WeiboRequestListener owner;
  private final String json;

  WeiboProfileRunnable(WeiboRequestListener paramWeiboRequestListener, String paramString)
  {
    this.owner = paramWeiboRequestListener;
    this.json = paramString;
  }

  public final void run()
  {
    try
    {
      // A missing field or bad JSON skips all saving and display.
      JSONObject localJSONObject = new JSONObject(this.json);
      String str1 = localJSONObject.getString("screen_name");
      String str2;
      if (localJSONObject.getString("domain").length() > 0)
      {
        str2 = "http://weibo.com/" + localJSONObject.getString("domain");
      }
      else
      {
        String str3 = SharedPrefs.getUserId(this.owner.activity);
        str2 = "http://weibo.com/u/" + str3;
      }
      SharedPrefs.setScreenName(this.owner.activity, str1);
      SharedPrefs.setProfileUrl(this.owner.activity, str2);
      this.owner.activity.showUserInfo(str1, str2);
    }
    catch (Exception localException)
    {
    }
  }
}
