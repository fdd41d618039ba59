/*
 * Banner click on the happy home screen. It opens HappyListActivity for the banner item that was
 * fixed when this listener was built, passing that item's sortKey and sortName as extras.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.view.View;

import cn.com.raltetec.baibaodai.model.ContentItem;

final class SortItemClickListener implements View.OnClickListener {

    final HappyHomeHandler owner;

    private final ContentItem item;

    SortItemClickListener(HappyHomeHandler owner, ContentItem item) {
        this.owner = owner;
        this.item = item;

    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity, HappyListActivity.class);
        intent.putExtra("sortKey", item.sortKey);
        intent.putExtra("sortName", item.sortName);
        owner.activity.startActivity(intent);
    }
}
