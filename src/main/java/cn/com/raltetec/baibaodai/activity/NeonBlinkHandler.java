/*
 * Runs a two-state timer loop. Message 0 schedules message 1 after duration, and message 1
 * schedules message 0 after intervalMs, so the loop keeps going until the pending messages are
 * removed.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Handler;
import android.os.Message;

final class NeonBlinkHandler extends Handler
{
  final NeonLightActivity activity;

  NeonBlinkHandler(NeonLightActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    if (msg.what == 0)
    {
      NeonLightActivity.doNothingSecond();
      sendEmptyMessageDelayed(1, this.activity.duration);
    }
    else if (msg.what == 1)
    {
      NeonLightActivity.doNothingFirst();
      sendEmptyMessageDelayed(0, this.activity.intervalMs);
    }
  }
}
