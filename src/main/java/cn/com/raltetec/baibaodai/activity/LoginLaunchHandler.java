/*
 * Decides where login leads when a message arrives. It compares the version code stored in
 * preferences with the installed package's code and also sets the global version name. It stores
 * the new code, so the tutorial shows once per new version, and otherwise goes home.
 */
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

  LoginLaunchHandler(LoginActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message message)
  {
    // Before the first launch the stored code is 0. If the package lookup fails, versionCode stays 1.
    int storedCode = SharedPrefs.getInt(this.activity, "first_launch_versioncode", 0);
    int versionCode = 1;
    try
    {
      PackageInfo packageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), PackageManager.GET_CONFIGURATIONS);
      versionCode = packageInfo.versionCode;
      AppConstants.versionName = "android-" + packageInfo.versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
    }
    Intent intent;
    // Example: the stored value is 0 on first install and the installed code is 12, so 12 is saved
    // and the tutorial opens with from_login set; the next launch at 12 goes home.
    if (storedCode != versionCode)
    {
      SharedPrefs.putInt(this.activity, "first_launch_versioncode", versionCode);
      intent = new Intent(this.activity, TutorialsActivity.class);
      intent.putExtra("from_login", true);
    }
    else
    {
      intent = new Intent(this.activity, HomeActivity.class);
    }
    // The message contents are not used, and the login activity is not finished here.
    this.activity.startActivity(intent);
  }
}
