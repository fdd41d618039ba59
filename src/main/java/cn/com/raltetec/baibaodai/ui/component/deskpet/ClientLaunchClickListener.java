/*
 * Starts the launcher activity of a fixed package when the panel's client button is clicked, then
 * asks the panel to close. It records an analytics event, reads the package's activities from
 * PackageManager and uses the first one as the component of a MAIN/LAUNCHER intent. Any failure is
 * caught and shown as a short toast.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.activity.UmengAnalytics;
import cn.com.raltetec.baibaodai.config.AppConstants;

final class ClientLaunchClickListener implements View.OnClickListener {

  final FrequentAppPanel panel;

  ClientLaunchClickListener(FrequentAppPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick(View view) {
    UmengAnalytics.recordEvent(panel.context, AppConstants.baibaodaiSection, "baibaodai_open_spirit", "");
    try {
      String packageName="cn.com.raltetec.baibaodai";
      PackageManager packageManager = panel.context.getPackageManager();
      PackageInfo packageInfo= packageManager.getPackageInfo(packageName,  PackageManager.GET_ACTIVITIES);
      // Takes the first declared activity as the entry point. A missing package, a null activity
      // array or an empty one throws here, and the catch block handles it.
      ActivityInfo mainAc = packageInfo.activities[0];
      Intent launchIntent=new Intent();  
      launchIntent.setAction(Intent.ACTION_MAIN);  
      launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);  
      // NEW_TASK lets the panel's context, which need not be an activity, start the activity.
      int flags=Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;  
      launchIntent.setFlags(flags);  
      launchIntent.setComponent(new ComponentName(packageName,mainAc.name));
      
      panel.context.startActivity(launchIntent);
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(panel.context, "启动天天客户端错误", Toast.LENGTH_SHORT).show();
    }
    // Sent after both success and failure, so the panel closes either way.
    panel.context.sendBroadcast(new Intent("close_frequent_layout"));
  }
}
