package cn.com.raltetec.baibaodai.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.KeyValuePair;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Receives a finished WebView whose tag is its ContentItem. It repoints the item's parts at the
 * page and saves one PNG snapshot of it.
 */
final class SnapshotHandler extends Handler{
	final HappyContentPagerAdapter owner;
	SnapshotHandler(HappyContentPagerAdapter o) {
		owner = o;
	}

	@Override
	public void handleMessage(Message msg) {
		WebView view = (WebView) msg.obj;
		ContentItem item = (ContentItem) view.getTag();
		// Every part gets the page url as value and title plus url as key. The last part's key is
		// then emptied.
		for (int index = 0; index < item.parts.size(); ++index) {
			KeyValuePair kv = item.parts.get(index);
			kv.key = item.title + item.htmlUrl;
			kv.value = item.htmlUrl;
			if (index == item.parts.size() - 1) {
				kv.key = "";
			}
		}

		// The snapshot is named by the url's hash. An existing file is never rewritten, and a view
		// with zero width or height, or content of zero height, is skipped.
		File file = new File(AppConstants.dataDir + "images/"
				+ String.valueOf(item.htmlUrl.hashCode()));
		if ((!file.exists() && view.getWidth() > 0 && view.getHeight() > 0
				&& view.getContentHeight() > 0)) {
			// Height comes from getContentHeight, not from the view's own height.
			Bitmap bitmap;
			try {
				bitmap = Bitmap.createBitmap(view.getWidth(),
						view.getContentHeight(), Bitmap.Config.ARGB_4444);
			} catch (OutOfMemoryError e) {
				// A page too long to hold in memory gets no snapshot.
				return;
			}
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas);
			FileOutputStream fos = null;
			try {
				file.createNewFile();
				fos = new FileOutputStream(file);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// If the file could not be opened, nothing is written.
			if (fos == null) {
				return;
			}
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			try {
				fos.flush();
				fos.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

}
