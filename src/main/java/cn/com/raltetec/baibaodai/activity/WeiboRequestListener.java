/*
 * Receives the result of the Weibo profile request. On success it logs the JSON and passes it to
 * the UI thread for parsing and display; errors and IO failures are ignored.
 */
package cn.com.raltetec.baibaodai.activity;

import android.util.Log;

import com.weibo.net.AsyncWeiboRunner.RequestListener;
import com.weibo.net.WeiboException;

import java.io.IOException;

final class WeiboRequestListener
  implements RequestListener
{
  final HomeSettleActivity activity;

  WeiboRequestListener(HomeSettleActivity homeSettleActivity)
  {
    this.activity = homeSettleActivity;
  }

  public final void onComplete(String json)
  {
    Log.i("show", json);
    // The view update is posted through runOnUiThread so that it runs on the UI thread.
    this.activity.runOnUiThread(new WeiboProfileRunnable(this, json));
  }

  public final void onError(WeiboException e)
  {
  }

  public final void onIOException(IOException e)
  {
  }
}
