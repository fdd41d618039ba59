/*
 * Turns a tap on a home grid cell into the matching screen. The title comes from the ThumbHolder
 * stored as the tapped view's tag and is compared against fixed labels in order. The first match
 * starts its activity from the hosting HomeActivity. The private camera entry checks the SD card
 * before starting, and every other title ends in a toast. The listener keeps no state beyond its
 * host, so one instance can serve the whole grid.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.model.ItemTriple;
import cn.com.raltetec.baibaodai.ui.adapter.ThumbHolder;
import cn.com.raltetec.baibaodai.util.AppUtils;

/**
 * Routes home grid taps by the item's title text, not by position. Titles must match these
 * literals exactly, and any other title falls through to the final toast.
 */
final class HomeGridClickListener implements AdapterView.OnItemClickListener {

    /**
     * The host serves as the Context for each Intent, starts each screen and shows the toasts.
     */
    final HomeActivity activity;

    HomeGridClickListener(HomeActivity host) {
        this.activity = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on each row view's tag being a ThumbHolder with its entry set.
        ThumbHolder holder = (ThumbHolder) view.getTag();
        // position and id are never read, so reordering the grid needs no change here, but
        // renaming a title does.
        ItemTriple entry = holder.entry;
        String title = entry.title;

        // equals is called on the literal, so a null title matches none of these and reaches the
        // final branch.
        if ("手电筒".equals(title)) {
            Intent intent = new Intent(activity, FlashlightActivity.class);
            activity.startActivity(intent);
        } else if ("应急灯".equals(title)) {
            Intent intent = new Intent(activity, EmergencyLightActivity.class);
            activity.startActivity(intent);
        } else if ("霓虹灯".equals(title)) {
            Intent intent = new Intent(activity, NeonLightActivity.class);
            activity.startActivity(intent);
        } else if ("常用电话".equals(title)) {
            Intent intent = new Intent(activity,
                    UsefulNumbersActivity.class);
            activity.startActivity(intent);
        } else if ("黄道吉日".equals(title)) {
            Intent intent = new Intent(activity,
                    CalendarViewPagerActivity.class);
            activity.startActivity(intent);
        } else if ("虚拟来电".equals(title)) {
            Intent intent = new Intent(activity, FakeCallActivity.class);
            activity.startActivity(intent);
        } else if ("网址导航".equals(title)) {
            Intent intent = new Intent(activity, Website2Activity.class);
            activity.startActivity(intent);
        } else if ("大仙灵签".equals(title)) {
            Intent intent = new Intent(activity, YaoqianActivity.class);
            activity.startActivity(intent);
        } else if ("天天看看".equals(title)) {
            Intent intent = new Intent(activity, HappyHomeActivity.class);
            activity.startActivity(intent);
        } else if ("有奖反馈".equals(title)) {
            Intent intent = new Intent(activity, FeedbackActivity.class);
            activity.startActivity(intent);
        } else if ("私密相机".equals(title)) {
            // The camera opens only when the SD card is available and its reported free size is at
            // least 8. An unavailable card does nothing, with no message from here.
            if (AppUtils.isSdCardAvailable(activity)) {
                // This check runs only after the card is reported available; a reported size of 7
                // shows the warning toast, while 8 or more opens PrivateAlbumCameraActivity.
                if (AppUtils.getAvailableSdCardSize() < 8L) {
                    Toast.makeText(activity, "内存不足8M,请清理sd卡", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity,
                            PrivateAlbumCameraActivity.class);
                    activity.startActivity(intent);
                }
            }

        } else {
            // An unmatched title is only shown back as a toast, and no screen opens.
            Toast.makeText(activity, title, Toast.LENGTH_SHORT).show();
        }
    }
}
