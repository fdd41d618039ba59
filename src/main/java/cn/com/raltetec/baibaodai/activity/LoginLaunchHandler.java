package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

final class LoginLaunchHandler extends Handler
{
  final LoginActivity activity;

  LoginLaunchHandler(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    // Before the first launch the stored code is 0. If the package lookup fails, k stays 1.
    int i = SharedPrefs.getInt(this.activity, "first_launch_versioncode", 0);
    int k = 1;
    try
    {
      PackageManager localPackageManager = this.activity.getPackageManager();
      String str1 = this.activity.getPackageName();
      PackageInfo localPackageInfo = localPackageManager.getPackageInfo(str1, PackageManager.GET_CONFIGURATIONS);
      k = localPackageInfo.versionCode;
      // For example, versionName "1.2" is stored as "android-1.2".
      String str2 = "android-" + localPackageInfo.versionName;
      AppConstants.versionName = str2;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
    }
    Intent localIntent;
    // Any change of code, including the first launch (for example stored 0, current 5), saves the
    // new code and opens the tutorial. Otherwise HomeActivity opens.
    if (i != k)
    {
      SharedPrefs.putInt(this.activity, "first_launch_versioncode", k);
      localIntent = new Intent(this.activity, TutorialsActivity.class);
      localIntent.putExtra("from_login", true);
    }
    else
    {
      localIntent = new Intent(this.activity, HomeActivity.class);
    }
    this.activity.startActivity(localIntent);
  }
}
