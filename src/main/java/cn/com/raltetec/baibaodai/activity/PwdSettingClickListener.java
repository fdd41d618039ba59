/*
 * Drives a two-step password entry. The button tagged next checks the first entry's length and
 * moves to the confirm step, and any other tag goes to savePwd.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.Toast;

final class PwdSettingClickListener implements android.view.View.OnClickListener {

    PwdSettingClickListener(PrivateAlbumPwdSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        String tag = (String) view.getTag();
        if (!"next".equals(tag)) {
            activity.savePwd(view);
            return;
        }
        String pwd = activity.pwdInput.getText().toString();
        // Five characters shows a toast and stays on this step. Six or more is stored in firstPwd
        // before the confirm step is shown.
        if (pwd != null && pwd.length() < 6) {
            Toast.makeText(activity, "\u5BC6\u7801\u957F\u5EA6\u4E0D\u80FD\u5C0F\u4E8E6\u4F4D\uFF01", Toast.LENGTH_SHORT).show();
            return;
        } else {
            activity.firstPwd = pwd;
            PrivateAlbumPwdSettingActivity.showConfirmStep(activity);
            return;
        }
    }

    private final PrivateAlbumPwdSettingActivity activity;
}
