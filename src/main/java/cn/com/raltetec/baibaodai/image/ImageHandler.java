/*
 * Receives ImageLoader worker results on the handler's thread. A decoded bitmap (what 1) is
 * wrapped in a BitmapDrawable and passed to the task's ImageLoadListener with its view and key; a
 * failure (what 2) only releases the key.
 */
package cn.com.raltetec.baibaodai.image;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import cn.com.raltetec.baibaodai.config.AppContext;

final class ImageHandler extends Handler {
	final ImageLoader loader;

	ImageHandler(ImageLoader loader) {
		this.loader = loader;
	}

	public void handleMessage(Message msg) {
		try {
			if ((msg.what == 1) && (msg.obj != null)) {
				ImageTask entity = (ImageTask) msg.obj;
				// Clearing the key lets a later load call for the same url start a new load.
				this.loader.pendingUrls.remove(entity.key);
				entity.callback.onImageLoaded(entity.view,
						new BitmapDrawable(AppContext.context.getResources(), entity.bitmap),
						entity.key);
			} else if (msg.what == 2) {
				ImageTask failed = (ImageTask) msg.obj;
				this.loader.pendingUrls.remove(failed.key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
