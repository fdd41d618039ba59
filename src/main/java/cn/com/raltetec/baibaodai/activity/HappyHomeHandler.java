/*
 * Fills the home screen from a loaded feed. The first item becomes the banner, which gets its
 * name, title, image and a click that opens its list. The remaining items fill the grid, and the
 * scroll view is then sent back to the top. A failed load shows a short toast instead.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.ImageLoader;
import cn.com.raltetec.baibaodai.image.ImageTask;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.ui.adapter.GridAdapter;

import java.util.ArrayList;

/**
 * Applies the home feed result on the UI thread. Only messages whose what equals happySortRequest are
 * handled; all others are ignored.
 */
final class HappyHomeHandler extends Handler {

    final HappyHomeActivity activity;

    HappyHomeHandler(HappyHomeActivity host) {
        this.activity = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == AppConstants.happySortRequest) {
            // arg1 is the load result: 1 means success with the item list in obj, and -1 means
            // failure. Any other value does nothing, and only the success branch hides the loading
            // view.
            switch (msg.arg1) {
                case 1: {
                    // 隐藏loading
                    activity.loadingLayout.setVisibility(View.GONE);

                    ArrayList<ContentItem> appItems = (ArrayList<ContentItem>) msg.obj;
                    // The first entry is the banner, so obj must hold at least one item. For
                    // example, with 5 items, 1 goes to the banner and 4 go to the grid.
                    ContentItem banner = appItems.get(0);
                    TextView sortName = (TextView) activity.bannerLayout
                            .findViewById(R.id.sort_text);
                    sortName.setText(banner.sortName);
                    TextView sortDescription = (TextView) activity.bannerLayout
                            .findViewById(R.id.text_desc);
                    sortDescription.setText(banner.title);
                    ImageView sortImage = (ImageView) activity.bannerLayout
                            .findViewById(R.id.sort_image);
                    // loadDrawable may hand back a drawable at once or return null; only a
                    // non-null result is set here, and the listener is also given to the loader.
                    Drawable loadDrawable = ImageLoader.getInstance().loadDrawable(new ImageTask(), 0,
                            banner.imageUrl, sortImage, new BannerImageLoadListener(this));
                    if (loadDrawable != null) {
                        sortImage.setImageDrawable(loadDrawable);
                    }
                    activity.bannerLayout.setOnClickListener(new SortItemClickListener(this, banner));

                    // Removing the banner from the same list that came in obj leaves only grid
                    // items and shifts each index down by one. The adapter receives this list
                    // itself.
                    appItems.remove(0);
                    GridAdapter appAdapter = new GridAdapter(activity, appItems, activity.gridView);
                    activity.gridView.setAdapter(appAdapter);

                    ScrollView scrollView = (ScrollView) activity.findViewById(R.id.scroll_view);
                    // Posting queues the scroll to run after this message returns, instead of
                    // scrolling while the grid is still taking its new adapter.
                    scrollView.post(new ScrollToTopRunnable(this, scrollView));
                    break;
                }
                case -1: {
                    // The failure branch leaves the loading view and the earlier banner and grid
                    // as they were.
                    Toast.makeText(activity, activity.getString(R.string.toast_load_failed),
                            Toast.LENGTH_SHORT).show();
                    break;
                }
            }

        }
    }
}
