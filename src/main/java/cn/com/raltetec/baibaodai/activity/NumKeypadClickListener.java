package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.raltetec.baibaodai.ui.component.NumKeypad;

final class NumKeypadClickListener implements android.widget.AdapterView.OnItemClickListener {

    NumKeypadClickListener(PrivateAlbumPwdSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The grid position indexes NumKeypad.keys directly, so the grid must list its keys in that
     * array's order.
     */
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.pwdInput.append(NumKeypad.keys[position]);
    }

    private final PrivateAlbumPwdSettingActivity activity;
}
