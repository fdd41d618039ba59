/*
 * Handles the delayed message that WorkSpace posts on ACTION_UP. It gives the current page's
 * ListView back the workspace's longClickListener if a swipe cleared it.
 */
package cn.com.raltetec.baibaodai.ui.base;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

/**
 * WorkSpaceHandler
 * <p/>
 * 恢复当前页ListView的长按监听.
 */
final class WorkSpaceHandler extends Handler {
    final WorkSpace workSpace;

    WorkSpaceHandler(WorkSpace workSpace) {
        super();
        this.workSpace = workSpace;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The index check keeps currentPage in range; an existing listener is left in place.
        if (this.workSpace.currentPage < this.workSpace.getChildCount()) {
            ListView listView = (ListView) this.workSpace.getChildAt(this.workSpace.currentPage);
            if (listView.getOnItemLongClickListener() == null) {
                listView.setOnItemLongClickListener(this.workSpace.longClickListener);
            }
        }
    }
}
