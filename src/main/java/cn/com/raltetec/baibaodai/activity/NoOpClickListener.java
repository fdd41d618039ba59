/*
 * Click handler whose onClick does nothing, so a tap on its view has no effect.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    final HappyListActivity activity;

    NoOpClickListener(HappyListActivity host) {
        this.activity = host;
    }

    @Override
    public final void onClick(View v) {
        // nothing.
    }
}
