package cn.com.raltetec.baibaodai.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.KeyValuePair;

/**
 * Runs after a WebView page finishes. Every part is pointed at htmlUrl, and a snapshot of the page
 * is saved under the hash-named path ContentClickListener shares.
 */
final class WebImageHandler extends android.os.Handler {
	final ContentPagerAdapter adapter;

	WebImageHandler(ContentPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		WebView webView = (WebView) msg.obj;
		final ContentItem item = (ContentItem) webView.getTag();
		for (int i = 0; i < item.parts.size(); i++) {
			KeyValuePair pair = item.parts.get(i);
			pair.key = item.title + item.htmlUrl;
			pair.value = item.htmlUrl;
			// The last part gets an empty key, so every part except the last adds title + htmlUrl
			// to the shared text.
			if(i == item.parts.size() - 1){
				pair.key = "";
			}
		}
		String fileName = AppConstants.dataDir + "images/"
				+ String.valueOf(item.htmlUrl.hashCode());
		final File file = new File(fileName);
		// Saved once per URL, and skipped before the view is laid out or while the content has no
		// height. The bitmap height is the content height, not the view height.
		if (!file.exists() && webView.getWidth() > 0 && webView.getHeight() > 0
				&& webView.getContentHeight() > 0) {
			Bitmap bitmap;
			try {
				bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getContentHeight(), Bitmap.Config.ARGB_4444);
			} catch (OutOfMemoryError e) {
				// A page too long to hold in memory gets no snapshot.
				return;
			}
			Canvas canvas = new Canvas(bitmap);
			webView.draw(canvas);
			FileOutputStream fos = null;
			try {
				file.createNewFile();
				fos = new FileOutputStream(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (fos != null) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				try {
					fos.flush();
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
