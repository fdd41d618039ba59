/*
 * Drives the password reset buttons. A view tagged "next" requires the first entry to be at least
 * six characters, stores it, and moves to the confirm step; any other view saves the password.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.Toast;

final class PwdResettingClickListener
  implements View.OnClickListener
{
  final PrivateAlbumPwdResettingActivity activity;

  PwdResettingClickListener(PrivateAlbumPwdResettingActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if ("next".equals(view.getTag()))
    {
      String pwd = this.activity.pwdInput.getText().toString();
      // Example: "12345" is rejected with a toast, while "123456" becomes firstPwd.
      if ((pwd != null) && (pwd.length() < 6))
      {
        Toast.makeText(this.activity, "密码长度不能小于6位！", Toast.LENGTH_SHORT).show();
        return;
      }
      this.activity.firstPwd = pwd;
      PrivateAlbumPwdResettingActivity.showConfirmStep(this.activity);
      return;
    }
    this.activity.savePwd(view);
  }
}
