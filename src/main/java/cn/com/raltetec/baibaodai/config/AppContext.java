/*
 * Process-wide static holders that different screens set and read, plus the pair of codes for the
 * Weibo binding flow. Nothing here is synchronized, so readers see whatever the last writer
 * stored, or null before the first write.
 */
package cn.com.raltetec.baibaodai.config;

import android.content.Context;
import android.widget.BaseAdapter;

import cn.com.raltetec.baibaodai.model.ContentItem;

import java.util.ArrayList;

/**
 * 程序运行期间共享的对象
 */
public final class AppContext {

    /**
     * The application context, set by the base activities and the desk pet service.
     */
    public static Context context;

    /**
     * The reader's list and its adapter, handed from the list screen to the content screen.
     */
    public static ArrayList<ContentItem> contentList;

    public static BaseAdapter contentAdapter;

    /**
     * Request code that opens the Weibo authorisation screen, and the result code it returns
     * with the token.
     */
    public static final int weiboRequestCode = 300;

    /**
     * SinaWeiboAuthActivity returns 301 on success, and SinaWeiboShareActivity loads the account
     * only when both codes match.
     */
    public static final int weiboResultCode = 301;
}
