/*
 * Runs one network image load for ImageLoader.loadDrawableByType on a pool thread and hands the
 * outcome to ImageLoader's handler as an ImageTask.
 */
package cn.com.raltetec.baibaodai.image;

import android.graphics.BitmapFactory;
import android.os.Message;
import android.widget.ImageView;

import cn.com.raltetec.baibaodai.image.callback.ImageLoadListener;
import cn.com.raltetec.baibaodai.net.ApiClient;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Fetches the image bytes over the network and decodes them. Posts message 1 when a bitmap is
 * decoded and message 2 when none is.
 */
public final class DownloadThread extends Thread {

	private ImageLoadListener callback;
	private int position;
	private String key, url;
	private ImageView view;
	final ImageLoader loader;
	private ImageTask task;

	/**
	 * key is the url as the caller passed it, which ImageHandler uses to clear the pending entry.
	 * url is the full address that is fetched.
	 */
	public DownloadThread(ImageLoader loader, ImageTask task, int position,
			String key, String url, ImageView view, ImageLoadListener callback) {
		this.loader = loader;
		this.task = task;
		this.position = position;
		this.url = url;
		this.view = view;
		this.key = key;
		this.callback = callback;
	}

	public void run() {
		// The fields are filled before the fetch, so even a failed fetch posts an entity whose key
		// ImageHandler can remove from pendingUrls.
		ImageTask entity = new ImageTask();
		try {
			// The tag is the decimal hash of the full url, the same tag ImageLoader uses to look
			// the image up in ImageCache.
			String tag = Integer.toString(this.url.hashCode());
			entity.bitmap = null;
			entity.position = this.position;
			entity.tag = tag;
			entity.view = this.view;
			entity.key = this.key;
			entity.callback = this.callback;

			byte[] byts = ApiClient.fetchUrlBytes(this.url);

			InputStream in = new ByteArrayInputStream(byts);
			entity.bitmap = BitmapFactory.decodeStream(in);
			if (entity.bitmap != null) {
				Message msg = new Message();
				msg.what = 1;
				msg.obj = entity;
				this.loader.handler.sendMessage(msg);
			} else {
				// A body that does not decode fails like an exception.
				throw new Exception();
			}
		} catch (Exception e) {
			// Any failure, including a null byte array (which makes ByteArrayInputStream throw),
			// posts what 2. That releases the pending url so a later request can try again.
			Message msg = new Message();
			msg.what = 2;
			msg.obj = entity;
			this.loader.handler.sendMessage(msg);
		}
	}

}
