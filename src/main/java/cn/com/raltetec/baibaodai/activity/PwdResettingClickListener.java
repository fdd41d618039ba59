package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.Toast;

final class PwdResettingClickListener
  implements View.OnClickListener
{
  final PrivateAlbumPwdResettingActivity activity;

  PwdResettingClickListener(PrivateAlbumPwdResettingActivity paramPrivateAlbumPwdResettingActivity)
  {
    this.activity = paramPrivateAlbumPwdResettingActivity;
  }

  public final void onClick(View paramView)
  {
    // The view tag picks the step. "next" checks the length and moves to confirmation, and any
    // other tag saves.
    if ("next".equals((String)paramView.getTag()))
    {
      String str = this.activity.pwdInput.getText().toString();
      // Input shorter than 6 characters, such as "12345", stays on the first step and shows a
      // toast.
      if ((str != null) && (str.length() < 6))
      {
        Toast.makeText(this.activity, "密码长度不能小于6位！", Toast.LENGTH_SHORT).show();
        return;
      }
      this.activity.firstPwd = str;
      PrivateAlbumPwdResettingActivity.showConfirmStep(this.activity);
      return;
    }
    this.activity.savePwd(paramView);
  }
}
