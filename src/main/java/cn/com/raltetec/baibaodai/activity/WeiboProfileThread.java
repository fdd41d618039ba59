/*
 * Runs HomeSettleActivity.requestUserInfo with the shared Weibo instance on a thread of its own,
 * so the request does not block the thread that starts it.
 */
package cn.com.raltetec.baibaodai.activity;

import com.weibo.net.Weibo;

/**
 * Same profile request as HomeSettleWeiboThread, except that exceptions are discarded without
 * printing.
 */
final class WeiboProfileThread extends Thread
{
  final HomeSettleActivity activity;

  WeiboProfileThread(HomeSettleActivity homeSettleActivity)
  {
    this.activity = homeSettleActivity;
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
    }
  }
}
