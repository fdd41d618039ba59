/*
 * Opens the tool picked in the shortcut panel, then asks the panel to close. Each slot view
 * carries its ItemTriple as the view tag, set by FrequentAppPanel.loadAppIcons. The item's title
 * is compared with a fixed set of title strings, and the one it matches picks the activity class
 * to start. The close_frequent_layout broadcast at the end is sent after every click, whether the
 * tag was null, the title matched nothing or an activity was started.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.activity.UmengAnalytics;
import cn.com.raltetec.baibaodai.activity.CalendarViewPagerActivity;
import cn.com.raltetec.baibaodai.activity.EmergencyLightActivity;
import cn.com.raltetec.baibaodai.activity.FakeCallActivity;
import cn.com.raltetec.baibaodai.activity.FeedbackActivity;
import cn.com.raltetec.baibaodai.activity.FlashlightActivity;
import cn.com.raltetec.baibaodai.activity.HappyHomeActivity;
import cn.com.raltetec.baibaodai.activity.NeonLightActivity;
import cn.com.raltetec.baibaodai.activity.PrivateAlbumCameraActivity;
import cn.com.raltetec.baibaodai.activity.UsefulNumbersActivity;
import cn.com.raltetec.baibaodai.activity.Website2Activity;
import cn.com.raltetec.baibaodai.activity.YaoqianActivity;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.ItemTriple;

final class FrequentAppClickListener implements View.OnClickListener {

  final FrequentAppPanel panel;

  FrequentAppClickListener(FrequentAppPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick(View view) {
    // Any non-null tag is cast to ItemTriple. A null tag skips the launch and the analytics event
    // and only closes the panel.
    ItemTriple item = (ItemTriple) view.getTag();
    if(item!=null){
      
      // Recorded before the title is matched, so a click whose title matches no branch is still
      // counted.
      UmengAnalytics.recordEvent(panel.context, AppConstants.baibaodaiSection, "baibaodai_open_spirit_shortcut", "");
      // One Intent is built here, and each branch only sets its target class. NEW_TASK is added
      // because the context need not be an activity.
      Intent targetIntent=new Intent();  
      // 给Intent添加标签  
      targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // CLEAR_TOP together with SINGLE_TOP reuses an instance of the target already in its task,
      // clearing what sits above it, instead of stacking a new copy.
      targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
      targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      
      // Titles come from the asset list parsed by FrequentAppPanel and must equal these constants
      // exactly. A title that matches no branch starts nothing.
      if("\u624b\u7535\u7b52".equals(item.title)){
        // 手电筒
        targetIntent.setClass(panel.context, FlashlightActivity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u5e94\u6025\u706f".equals(item.title)){
        // 应急灯
        targetIntent.setClass(panel.context, EmergencyLightActivity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u9713\u8679\u706f".equals(item.title)){
        // 霓虹灯
        targetIntent.setClass(panel.context, NeonLightActivity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u5e38\u7528\u7535\u8bdd".equals(item.title)){
        // 常用电话
        targetIntent.setClass(panel.context, UsefulNumbersActivity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u9ec4\u9053\u5409\u65e5".equals(item.title)){
        // 黄道吉日
        targetIntent.setClass(panel.context, CalendarViewPagerActivity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u865a\u62df\u6765\u7535".equals(item.title)){
        // 虚拟来电
        targetIntent.setClass(panel.context, FakeCallActivity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u7f51\u5740\u5bfc\u822a".equals(item.title)){
        // 网址导航
        targetIntent.setClass(panel.context, Website2Activity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u5927\u4ed9\u7075\u7b7e".equals(item.title)){
        // 大仙灵签
        targetIntent.setClass(panel.context, YaoqianActivity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u5929\u5929\u770b\u770b".equals(item.title)){
        // 天天看看
        targetIntent.setClass(panel.context, HappyHomeActivity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u79c1\u5bc6\u76f8\u673a".equals(item.title)){
        // 私密相机
        targetIntent.setClass(panel.context, PrivateAlbumCameraActivity.class); 
        panel.context.startActivity(targetIntent);
      }else if("\u6709\u5956\u53cd\u9988".equals(item.title)){
        // 有奖反馈
        targetIntent.setClass(panel.context, FeedbackActivity.class); 
        panel.context.startActivity(targetIntent);
      }
    }
    // close the panel
    panel.context.sendBroadcast(new Intent("close_frequent_layout"));
  }

}
