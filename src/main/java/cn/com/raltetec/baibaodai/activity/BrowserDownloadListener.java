/*
 * WebView download hook that turns every download request into an ACTION_VIEW intent for the URL.
 * The intent is started from the browser activity, so the system picks an app to handle it.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a link that the page cannot show (a file to download) to the system.
 */
final class BrowserDownloadListener implements DownloadListener
{
    final BrowserActivity activity;

    BrowserDownloadListener(final BrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
            final String mimetype, final long contentLength)
    {
        // User agent, disposition, MIME type and length are all ignored. startActivity throws
        // ActivityNotFoundException if no installed app handles the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
