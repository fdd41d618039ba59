/*
 * Tapping any item in the image activity's adapter view finishes that activity; the tapped
 * position and id are ignored.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.AdapterView;

final class ImageActivityItemClickListener implements AdapterView.OnItemClickListener {

    final HappyImageActivity activity;

    ImageActivityItemClickListener(HappyImageActivity host) {
        this.activity = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.finish();
    }
}
