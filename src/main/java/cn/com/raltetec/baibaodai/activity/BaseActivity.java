/*
 * Shared base for the app's screens. onCreate writes the display size and density into static
 * ScreenUtil fields, stores the application context in AppContext.context and caches the device
 * ID. onPause and onResume report the session to MobclickAgent. Subclasses override setupContent
 * and onResult, which do nothing here.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.umeng.analytics.MobclickAgent;

import cn.com.raltetec.baibaodai.config.AppContext;
import cn.com.raltetec.baibaodai.config.ScreenUtil;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.callback.ResultCallback;

public class BaseActivity
  extends ThemeActivity
  implements ResultCallback
{
  /**
   * State flags for subclasses. The constructor sets their defaults, and only initialized changes
   * here, in onCreate.
   */
  protected boolean enabled;
  protected boolean fullscreen;
  protected boolean initialized;
  protected boolean loading;
  protected boolean visible;
  
  public BaseActivity()
  {
    this.fullscreen = false;
    this.initialized = false;
    this.enabled = true;
    this.loading = false;
    this.visible = true;
  }
  
  protected void initMetrics()
  {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    ScreenUtil.density = metrics.density;
    ScreenUtil.screenHeight = metrics.heightPixels;
    ScreenUtil.screenWidth = metrics.widthPixels;
  }
  
  @Override
  public void onResult(Request request) {}
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initMetrics();
    AppContext.context = getApplicationContext();
    this.initialized = true;
    // The ID lives in a static field, so TelephonyManager is asked only while it is null or empty,
    // and later activities reuse it.
    if ((ScreenUtil.deviceId == null) || ("".equals(ScreenUtil.deviceId))) {
      ScreenUtil.deviceId = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }
  }
  
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }
  
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }
  
  protected void onSaveInstanceState(Bundle outState) {}
  
  protected void setupContent() {}
}
