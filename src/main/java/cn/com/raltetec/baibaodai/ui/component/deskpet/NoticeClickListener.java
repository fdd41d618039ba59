/*
 * Click handler for the pet's message bubble. It records an analytics event, opens
 * HappyHomeActivity and then hides the bubble. NEW_TASK is needed because the popup's context need
 * not be an activity, and CLEAR_TOP with SINGLE_TOP reuse an open instance.
 */
package cn.com.raltetec.baibaodai.ui.component.deskpet;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.activity.UmengAnalytics;
import cn.com.raltetec.baibaodai.activity.HappyHomeActivity;
import cn.com.raltetec.baibaodai.config.AppConstants;

final class NoticeClickListener implements View.OnClickListener {

  final NoticePopup popup;

  NoticeClickListener(NoticePopup noticePopup) {
    this.popup = noticePopup;
  }

  @Override
  public final void onClick(View view) {
    UmengAnalytics.recordEvent(popup.context, AppConstants.baibaodaiSection, "baibaodai_open_spirit_notification", "");
    Intent intent=new Intent(popup.context,HappyHomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    popup.context.startActivity(intent);
    popup.hide();
  }
}
