package cn.com.raltetec.baibaodai.activity;

import android.util.Log;

import com.weibo.net.AsyncWeiboRunner.RequestListener;
import com.weibo.net.WeiboException;

import java.io.IOException;

final class WeiboRequestListener
  implements RequestListener
{
  final HomeSettleActivity activity;

  WeiboRequestListener(HomeSettleActivity paramHomeSettleActivity)
  {
    this.activity = paramHomeSettleActivity;
  }

  /**
   * The view updates in WeiboProfileRunnable are posted through runOnUiThread instead of running
   * here.
   */
  public final void onComplete(String paramString)
  {
    Log.i("show", paramString);
    this.activity.runOnUiThread(new WeiboProfileRunnable(this, paramString));
  }

  /**
   * Errors and IO failures do nothing, so no profile is saved or shown.
   */
  public final void onError(WeiboException paramWeiboException)
  {
  }

  public final void onIOException(IOException paramIOException)
  {
  }
}
