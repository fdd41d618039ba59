package cn.com.raltetec.baibaodai.activity;

import com.weibo.net.Weibo;

/**
 * Requests the bound Weibo user's profile off the UI thread. Any exception is printed and the
 * thread ends.
 */
final class HomeSettleWeiboThread extends Thread
{
  final HomeSettleActivity activity;

  HomeSettleWeiboThread(HomeSettleActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
      HomeSettleActivity.requestUserInfo(this.activity, Weibo.getInstance());
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
